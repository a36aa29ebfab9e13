package app.core;

/**
 * Codes of FindLastQuizQueryHandler's response, read by QuizResultHandler: RESULT (the value is
 * the last quiz's id), EMPTY when the type has no quiz yet, RETRY on a failure.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum QuizResultCode implements ValidationError {

    RESULT(false),
    EMPTY(true),
    RETRY(true);

    public final boolean blocking;

    QuizResultCode(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
