package app.core;

/**
 * Codes of DeleteQuizCommandHandler's response, read by QuizIdErrorHandler: RESULT on success,
 * NOT_FOUND on a failure.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum QuizIdCode implements ValidationError {

    RESULT(false),
    NOT_FOUND(true);

    public final boolean blocking;

    QuizIdCode(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
