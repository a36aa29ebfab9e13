/*
 * Validator registered for QuizModeKey sources; validate casts its input to QuizModeKey, so
 * another type raises ClassCastException, and otherwise it reports an empty error list.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;

public final class QuizModeBinder implements Validator {

    public QuizModeBinder() {
        Reflection.getOrCreateKotlinClass(QuizModeBinder.class).getSimpleName();
    }

    @Override
    public KClass<QuizModeKey> getSourceType() {
        return Reflection.getOrCreateKotlinClass(QuizModeKey.class);
    }

    @Override
    public List validate(Object source) {
        QuizModeKey key = (QuizModeKey) source;
        return new ArrayList();
    }
}
