/*
 * Callbacks through which QuizDetailHandler reports an empty result, a loaded QuizDetailResult, or
 * a state that should offer retry.
 */
package app.core;

public interface QuizDetailListener {
    void showEmpty();

    void showResult(QuizDetailResult quizDetailResult);

    void showRetry();
}
