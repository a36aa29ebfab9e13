package app.core;

/**
 * Callbacks that QuizIdErrorHandler maps the quiz id codes onto.
 */
public interface QuizIdPresenter {
   public void showInvalidId();

   public void showNotFound();

   public void showQuiz();
}
