package app.core;

/**
 * Error of QuizAnswerValidator, read by QuizAnswerStateHandler.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum QuizAnswerError implements ValidationError {

    INVALID_VALUE(true);

    public final boolean blocking;

    QuizAnswerError(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
