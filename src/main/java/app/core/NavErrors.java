package app.core;

/**
 * States PuzzleViewModel publishes for QuizActionListener: HINT, PREVIOUS_STEP; HINT_REQUEST is
 * read with HINT.
 * StateChangeObserver reads them; they never travel on a response.
 */
public enum NavErrors implements ValidationError {

    HINT,
    PREVIOUS_STEP,
    HINT_REQUEST;

    @Override public boolean isBlocking() {
        return false;
    }
}
