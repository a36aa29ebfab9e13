/*
 * Callback through which QuizModeAdapter reports a confirmation with an Id, or a dismissal.
 */
package app.core;

public interface QuizModeListener {
    public void onConfirm(Id id);

    public void onDismiss();
}
