package app.core;

/**
 * Stand-in for the missing decoder of the hidden strings of the package and signature checks. It
 * decodes nothing and holds none of the hidden texts: for a key it returns a text made of the
 * key's own digits, so the same key always gives the same text and different keys give different
 * texts.
 */
public final class GuardStrings {

    public static String decode(long key) {
        return Long.toString(key);
    }
}
