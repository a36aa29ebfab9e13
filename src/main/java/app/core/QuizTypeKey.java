/*
 * Request carrying a chosen QuizType; equals and hashCode compare only quizType, leaving out
 * label, which holds the class's simple name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizTypeKey extends Request {
    public final QuizType quizType;
    public final String label;

    public QuizTypeKey(QuizType quizType) {
        this.quizType = quizType;
        this.label = Reflection.getOrCreateKotlinClass(QuizTypeKey.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof QuizTypeKey)) return false;
        QuizTypeKey typeKey = (QuizTypeKey) object;
        return Intrinsics.areEqual(quizType, typeKey.quizType);
    }

    @Override
    public int hashCode() {
        // Zero for a null quizType matches areEqual treating two null types as equal.
        return quizType != null ? quizType.hashCode() : 0;
    }
}
