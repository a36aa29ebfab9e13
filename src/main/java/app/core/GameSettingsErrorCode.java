package app.core;

/**
 * Error of QuizSummaryQueryValidator, read by GameSettingsErrorHandler.
 * The blocking codes are the failures; MessageBus says which presenter method receives them.
 */
public enum GameSettingsErrorCode implements ValidationError {

    INVALID(true);

    public final boolean blocking;

    GameSettingsErrorCode(boolean blocking) {
        this.blocking = blocking;
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
