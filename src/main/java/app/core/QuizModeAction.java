package app.core;

/**
 * Codes of CreateQuizCommandHandler's response, read by QuizModeAdapter: CONFIRM (the value is the
 * new quiz's id), DISMISS on a failure.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum QuizModeAction implements ValidationError {

    CONFIRM(false),
    DISMISS(true);

    public final boolean blocking;

    QuizModeAction(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
