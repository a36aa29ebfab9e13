package app.core;

/** A storage operation failed. */
public final class DataException extends DomainException {
    public DataException(String message) {
        super(message);
    }
}
