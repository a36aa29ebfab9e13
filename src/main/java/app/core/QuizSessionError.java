package app.core;

/**
 * Error of QuizSessionValidator, read by QuizSessionStateHandler.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum QuizSessionError implements ValidationError {

    POINTS_REQUIRED(true),
    TIME_LIMIT_INVALID(true);

    public final boolean blocking;

    QuizSessionError(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
