/*
 * Validator registered for QuizTypeKey sources; validate casts its input to QuizTypeKey, so
 * another type raises ClassCastException, and otherwise it reports an empty error list.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;

public final class QuizTypeBinder implements Validator {

    public QuizTypeBinder() {
        Reflection.getOrCreateKotlinClass(QuizTypeBinder.class).getSimpleName();
    }

    @Override
    public KClass<QuizTypeKey> getSourceType() {
        return Reflection.getOrCreateKotlinClass(QuizTypeKey.class);
    }

    @Override
    public List validate(Object source) {
        QuizTypeKey key = (QuizTypeKey) source;
        return new ArrayList();
    }
}
