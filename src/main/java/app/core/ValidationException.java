package app.core;

/** Thrown when a response carries a validation code nobody handles. */
public final class ValidationException extends RuntimeException {

    /** The int argument is the mask of the arguments left at their defaults (1: no message). */
    public ValidationException(String message, int mask) {
        super(message);
    }
}
