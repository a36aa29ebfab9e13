/*
 * Symbol subtype without state; INSTANCE is shared, and toString gives Object's default form.
 */
package app.core;

public final class AddSymbol extends Symbol {
    public static final AddSymbol INSTANCE = new AddSymbol();

    public AddSymbol() {
        super(null);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
