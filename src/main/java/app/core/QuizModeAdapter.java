/*
 * Maps a QuizModeKey response to listener calls: onSuccess expects every error entry to be
 * QuizModeAction.DISMISS and onFailure every entry to be CONFIRM, throwing ValidationException at
 * the first entry that is not.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class QuizModeAdapter extends RequestHandler<QuizModeKey> {
    public final QuizModeListener listener;

    public QuizModeAdapter(QuizModeListener listener) {
        this.listener = listener;
        Reflection.getOrCreateKotlinClass(QuizModeAdapter.class).getSimpleName();
    }

    @Override
    public KClass<QuizModeKey> getType() {
        return Reflection.getOrCreateKotlinClass(QuizModeKey.class);
    }

    @Override
    public void onSuccess(Response<?> response) {

        // Entries are compared by reference; each matching entry calls onDismiss, so the listener
        // fires once per entry, and not at all when errors is empty.
        for (ValidationError error : response.errors) {
            if (error != QuizModeAction.DISMISS) {
                throw new ValidationException(null, 1);
            }
            listener.onDismiss();
        }
    }

    @Override
    public void onFailure(Response<?> response) {
        // The value is cast to Id before the loop, so a non-Id value fails even when errors is
        // empty.
        final Id id = (Id) response.value;

        for (ValidationError error : response.errors) {
            if (error != QuizModeAction.CONFIRM) {
                throw new ValidationException(null, 1);
            }
            listener.onConfirm(id);
        }
    }
}
