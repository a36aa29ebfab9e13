package app.core;

/**
 * Verdicts of the number-puzzle and operation-puzzle answer handlers, read by
 * GameSettingsErrorHandler and TimedEntryErrorHandler: CREATED for a right answer, UPDATED for a
 * wrong one, ERROR when the answer could not be judged. The answer view models publish the same
 * constants as view states.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum ViewEvent implements ValidationError {

    ERROR(true),
    CREATED(false),
    UPDATED(false);

    public final boolean blocking;

    ViewEvent(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
