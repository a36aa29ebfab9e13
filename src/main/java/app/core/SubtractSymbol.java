/*
 * Stateless Symbol subtype with a shared INSTANCE; its public constructor still allows other
 * instances.
 */
package app.core;

public final class SubtractSymbol extends Symbol {
    public static final SubtractSymbol INSTANCE = new SubtractSymbol();

    public SubtractSymbol() {
        super(null);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
