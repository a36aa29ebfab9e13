package app.core;

/**
 * Stand-in for the missing decoder of the app's hidden config strings (pref names, remote keys,
 * asset names). It decodes nothing and holds none of the hidden texts: for a key it returns a text
 * made of the key's own digits, so the same key always gives the same text and different keys give
 * different texts.
 */
public final class ConfigStrings {

    public static String decode(long key) {
        return Long.toString(key);
    }
}
