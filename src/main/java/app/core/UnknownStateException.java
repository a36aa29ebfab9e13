package app.core;

/** A screen got a view state it does not handle. */
public final class UnknownStateException extends RuntimeException {
    public UnknownStateException(String message) {
        super(message);
    }
}
