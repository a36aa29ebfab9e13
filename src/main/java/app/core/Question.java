/*
 * Pairs a solution expression with its answer choices; equality and hashing use only those two, so
 * typeName, difficulty and seed never affect them.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Question {
    public final BinaryExpression solution;
    public final List<Constant> choices;
    public final String typeName;
    public final double difficulty;
    public long seed;

    public Question(BinaryExpression solution, List<Constant> choices) {
        this.solution = solution;
        this.choices = choices;
        typeName = Question.class.getSimpleName();
        // difficulty is fixed at construction to the numeric result of solution.evaluate().
        difficulty = solution.evaluate();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Question)) return false;
        Question question = (Question) object;
        // choices is compared as a List, so the same constants in another order make unequal
        // questions.
        return Intrinsics.areEqual(solution, question.solution) && Intrinsics.areEqual(choices, question.choices);
    }

    @Override
    public int hashCode() {
        int result = solution != null ? solution.hashCode() : 0;
        result = 31 * result + (choices != null ? choices.hashCode() : 0);
        return result;
    }
}
