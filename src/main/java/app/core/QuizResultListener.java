/*
 * Callbacks QuizResultHandler uses to show an empty state, a resulting Id, or a retry prompt.
 */
package app.core;

public interface QuizResultListener {
    void showEmpty2();

    void showResult(Id id);

    void showRetry2();
}
