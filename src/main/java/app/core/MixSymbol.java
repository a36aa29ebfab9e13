/*
 * Symbol subtype without fields that exposes a shared INSTANCE; toString gives Object's default
 * form.
 */
package app.core;

public final class MixSymbol extends Symbol {
    public static final MixSymbol INSTANCE = new MixSymbol();

    public MixSymbol() {
        super(null);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
