package app.core;

/**
 * Stand-in for the missing HashEncoder. It encodes nothing and holds none of the hidden texts: it
 * returns a text made of its two arguments as given, so the same arguments always give the same
 * text and different arguments give different texts.
 */
public final class HashEncoder {

    public String encode(String value, String key) {
        return value + "/" + key;
    }
}
