package app.core;

/**
 * Stand-in for the missing lookup of the hidden texts of the string tables (StringTable1, 8, 13,
 * 15, 16, 17). It decodes nothing and holds none of the hidden texts: for a key it returns a text
 * made of the key's own digits, so the same key always gives the same text and different keys give
 * different texts.
 */
public final class EncodedStrings {

    public static String lookup(long key) {
        return Long.toString(key);
    }
}
