package app.core;

/**
 * States PuzzleViewModel publishes for QuizTypeListener: PREVIOUS, NEXT.
 * StateChangeObserver reads them; they never travel on a response.
 */
public enum ExitErrors implements ValidationError {

    PREVIOUS,
    NEXT;

    @Override public boolean isBlocking() {
        return false;
    }
}
