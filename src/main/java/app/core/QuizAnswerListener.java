/*
 * Callbacks for answer outcomes, called by QuizAnswerStateHandler once per matching code.
 */
package app.core;

public interface QuizAnswerListener {
   public void onCreated();

   public void onError();

   public void onUpdated();
}
