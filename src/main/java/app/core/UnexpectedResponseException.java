package app.core;

/** Thrown when a presenter gets a response it does not expect. */
public final class UnexpectedResponseException extends RuntimeException {

    /** The int argument is the mask of the arguments left at their defaults (1: no message). */
    public UnexpectedResponseException(String message, int mask) {
        super(message);
    }
}
