package app.core;

/** Thrown when a presenter gets a response code it does not handle. */
public final class UnhandledErrorException extends RuntimeException {

    /** The int argument is the mask of the arguments left at their defaults (1: no message). */
    public UnhandledErrorException(String message, int mask) {
        super(message);
    }
}
