package app.core;

/**
 * Codes of GetQuizStateQueryHandler's response, read by QuizActionController: SUBMIT (the value is
 * the QuizResult), SKIP when the type has no state, RETRY on a failure.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum QuizActionError implements ValidationError {

    SUBMIT(false),
    SKIP(true),
    RETRY(true);

    public final boolean blocking;

    QuizActionError(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
