/*
 * Receives QuizActionController's outcomes: a result, a retry or a skip.
 */
package app.core;

public interface QuizResultListener2 {
   public void onResult(QuizResult quizResult);

   public void onRetry();

   public void onSkip();
}
