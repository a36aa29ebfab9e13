package app.core;

/**
 * States PuzzleViewModel publishes for QuizDetailListener: RESULT, EMPTY, RETRY.
 * StateChangeObserver reads them; they never travel on a response.
 */
public enum ResultErrors implements ValidationError {

    EMPTY,
    RETRY,
    RESULT;

    @Override public boolean isBlocking() {
        return false;
    }
}
