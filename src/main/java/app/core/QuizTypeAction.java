package app.core;

/**
 * Codes of ClearQuizCommandHandler's response, read by QuizTypeAdapter: NEXT on success, PREVIOUS on
 * a failure.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum QuizTypeAction implements ValidationError {

    NEXT(false),
    PREVIOUS(true);

    public final boolean blocking;

    QuizTypeAction(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
