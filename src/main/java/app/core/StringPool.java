package app.core;

/**
 * Stand-in for the missing pool of the hidden strings of the integrity check in GameSettings2. It
 * decodes nothing and holds none of the hidden texts: for a key it returns a text made of the
 * key's own digits, so the same key always gives the same text and different keys give different
 * texts.
 */
public final class StringPool {

    public static String get(long key) {
        return Long.toString(key);
    }
}
