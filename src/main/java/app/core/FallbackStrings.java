package app.core;

/**
 * Stand-in for the missing decoder of the built-in fallback values of AppConfig. It decodes
 * nothing and holds none of the hidden texts: for a key it returns a text made of the key's own
 * digits, so the same key always gives the same text and different keys give different texts.
 */
public final class FallbackStrings {

    public static String decode(long key) {
        return Long.toString(key);
    }
}
