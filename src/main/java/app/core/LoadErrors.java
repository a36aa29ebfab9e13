package app.core;

/**
 * States PuzzleViewModel publishes for QuizResultListener: SELECTED, EMPTY2, RETRY2.
 * StateChangeObserver reads them; they never travel on a response.
 */
public enum LoadErrors implements ValidationError {

    RETRY2,
    SELECTED,
    EMPTY2;

    @Override public boolean isBlocking() {
        return false;
    }
}
