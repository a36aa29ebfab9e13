/*
 * Query wrapping a QuizType. It defines no equals or hashCode of its own, so two instances compare
 * by whatever Query provides rather than by the wrapped QuizType.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class QuizResultParams extends Query {
    public final QuizType params;

    public final String logTag;

    public QuizResultParams(QuizType quizType) {
        this.params = quizType;
        this.logTag = Reflection.getOrCreateKotlinClass(QuizResultParams.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
