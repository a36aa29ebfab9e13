package app.core;

/** Thrown when the keypad sends a symbol the screen does not handle. */
public final class UnknownSymbolException extends RuntimeException {

    /** The int argument is the mask of the arguments left at their defaults (1: no message). */
    public UnknownSymbolException(String message, int mask) {
        super(message);
    }
}
