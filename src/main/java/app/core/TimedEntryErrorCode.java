package app.core;

/**
 * Error of TimedEntryValidator, read by TimedEntryErrorHandler.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum TimedEntryErrorCode implements ValidationError {

    MISSING(true);

    public final boolean blocking;

    TimedEntryErrorCode(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
