/*
 * Symbol subtype without state; INSTANCE is shared, and toString uses Object's default form.
 */
package app.core;

public final class SqrtSymbol extends Symbol {
    public static final SqrtSymbol INSTANCE = new SqrtSymbol();

    public SqrtSymbol() {
        super(null);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
