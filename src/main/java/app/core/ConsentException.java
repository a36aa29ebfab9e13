package app.core;

/**
 * Unchecked error raised when a check fails, carrying its message and cause.
 */
public final class ConsentException extends RuntimeException {
    public ConsentException(String message, Throwable cause) {
        super(message, cause);
    }
}
