package app.core;

/**
 * Error of QuizQuestionValidator, read by QuizQuestionStateHandler.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum QuizQuestionError implements ValidationError {

    POINTS_REQUIRED(true),
    TIME_LIMIT_INVALID(true);

    public final boolean blocking;

    QuizQuestionError(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
