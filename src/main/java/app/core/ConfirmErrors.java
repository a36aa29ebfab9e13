package app.core;

/**
 * States PuzzleViewModel publishes for QuizModeListener: CONFIRMED, DISMISSED.
 * StateChangeObserver reads them; they never travel on a response.
 */
public enum ConfirmErrors implements ValidationError {

    CONFIRMED,
    DISMISSED;

    @Override public boolean isBlocking() {
        return false;
    }
}
