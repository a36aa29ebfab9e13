/*
 * Maps a QuizTypeKey response to listener calls: onSuccess expects every error entry to be
 * QuizTypeAction.PREVIOUS and onFailure every entry to be NEXT, throwing ValidationException at
 * the first entry that is not.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class QuizTypeAdapter extends RequestHandler<QuizTypeKey> {
    public final QuizTypeListener listener;

    public QuizTypeAdapter(QuizTypeListener listener) {
        this.listener = listener;
        Reflection.getOrCreateKotlinClass(QuizTypeAdapter.class).getSimpleName();
    }

    @Override
    public KClass<QuizTypeKey> getType() {
        return Reflection.getOrCreateKotlinClass(QuizTypeKey.class);
    }

    @Override
    public void onSuccess(Response<?> response) {

        // Entries are compared by reference; each matching entry fires the listener once, and an
        // empty errors list fires nothing.
        for (ValidationError error : response.errors) {
            if (error != QuizTypeAction.PREVIOUS) {
                throw new ValidationException(null, 1);
            }
            listener.onPrevious();
        }
    }

    @Override
    public void onFailure(Response<?> response) {

        for (ValidationError error : response.errors) {
            if (error != QuizTypeAction.NEXT) {
                throw new ValidationException(null, 1);
            }
            listener.onNext();
        }
    }
}
