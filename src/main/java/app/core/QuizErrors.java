package app.core;

/**
 * States PuzzleViewModel publishes for QuizResultListener2: SKIP, RETRY, RESULT.
 * StateChangeObserver reads them; they never travel on a response.
 */
public enum QuizErrors implements ValidationError {

    SKIP,
    RETRY,
    RESULT;

    @Override public boolean isBlocking() {
        return false;
    }
}
