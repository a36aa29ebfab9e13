/*
 * Symbol subtype without state; INSTANCE is shared, and toString uses Object's default.
 */
package app.core;

public final class PowSymbol extends Symbol {
    public static final PowSymbol INSTANCE = new PowSymbol();

    public PowSymbol() {
        super(null);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
