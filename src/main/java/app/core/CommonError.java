package app.core;

/**
 * Verdicts of the keypad, match and math-puzzle answer handlers, read by the Quiz*StateHandlers:
 * CREATED for a right answer, UPDATED for a wrong one, INVALID when the answer could not be judged.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum CommonError implements ValidationError {

    CREATED(false),
    UPDATED(false),
    INVALID(true);

    public final boolean blocking;

    CommonError(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
