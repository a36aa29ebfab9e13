package app.core;

/**
 * Callbacks that QuizIdErrorHandler maps the quiz id codes onto, plus start and stop.
 */
public interface QuizActionListener {
   public void onHintRequested();

   public void onPreviousStep();

   public void onStarted();

   public void onStopped();
}
