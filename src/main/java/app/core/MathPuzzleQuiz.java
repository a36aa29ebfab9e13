/*
 * Holds one quiz: an Id that can be reassigned and a quiz type. Both fields take part in equality
 * and hashing, each checked in a null-tolerant way, so two quizzes with null ids and equal types
 * are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MathPuzzleQuiz {

    public Id id;

    public final QuizType type;

    public final String tableName;

    public  MathPuzzleQuiz(Id id, QuizType type) {
        this.id = id;
        this.type = type;
        this.tableName = Reflection.getOrCreateKotlinClass(MathPuzzleQuiz.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof MathPuzzleQuiz)) {
            return false;
        } else {
            MathPuzzleQuiz that = (MathPuzzleQuiz)other;
            if(Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.type, that.type))
                return true;
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is idHash * 31 + typeHash, with 0 standing for a null field, so two null fields
        // give 0.
        int idHash = this.id != null?this.id.hashCode():0;
        return idHash * 31 + (this.type != null?this.type.hashCode():0);
    }


}
