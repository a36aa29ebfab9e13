package app.core;

/**
 * Counts the failed attempts of one step of the game screen (the guards of PuzzleCommonActivity).
 * A failure first retries while fewer than limit attempts were made, then falls back once (the
 * screen clears its stored quizzes), after which the caller fails. A success sets attempts to 0.
 */
public final class RetryCounter {
    public final int limit;
    public int attempts;

    public RetryCounter(int limit) {
        this.limit = limit;
    }

    /** True, and counts the attempt, while fewer than limit attempts were made. */
    public final boolean hasRetries() {
        if (attempts < limit) {
            attempts++;
            return true;
        }
        return false;
    }

    /** True once, for the attempt right after the retries ran out. */
    public final boolean hasFallback() {
        if (attempts == limit) {
            attempts++;
            return true;
        }
        return false;
    }
}
