package app.core;

/**
 * Codes of LoadQuizQueryHandler's response, read by QuizDetailHandler: RESULT (the value is the
 * QuizDetailResult), EMPTY on a conflict, RETRY on a failure.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum QuizDetailCode implements ValidationError {

    RESULT(false),
    EMPTY(true),
    RETRY(true);

    public final boolean blocking;

    QuizDetailCode(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
