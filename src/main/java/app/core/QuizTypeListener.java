/*
 * Callback through which QuizTypeAdapter reports moves to the next or previous item.
 */
package app.core;

public interface QuizTypeListener {
    public void onNext();

    public void onPrevious();
}
