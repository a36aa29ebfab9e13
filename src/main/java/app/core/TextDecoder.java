package app.core;

/**
 * Stand-in for the missing TextDecoder. It decodes nothing and holds none of the hidden texts: it
 * returns a text made of its two arguments as given, so the same arguments always give the same
 * text and different arguments give different texts.
 */
public final class TextDecoder {

    public String decode(String value, String key) {
        return value + "/" + key;
    }
}
