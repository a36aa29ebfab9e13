/*
 * Callbacks that QuizQuestionStateHandler invokes once per matching response code.
 */
package app.core;

public interface QuizQuestionListener {
   public void onError();

   public void onCreated();

   public void onUpdated();
}
