/*
 * Stateless Symbol subtype with a shared INSTANCE; its public constructor still allows other
 * instances.
 */
package app.core;

public final class MultiplySymbol extends Symbol {
    public static final MultiplySymbol INSTANCE = new MultiplySymbol();

    public MultiplySymbol() {
        super(null);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
