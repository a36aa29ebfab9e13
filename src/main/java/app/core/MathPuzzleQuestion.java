/*
 * Holds one arithmetic question row: a mutable row id, two double operands, a long operation code
 * and the Id of its quiz. Equality covers every field except id, comparing doubles with
 * Double.compare and quizId with the null-tolerant Intrinsics.areEqual.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MathPuzzleQuestion {

    public long id;

    final public double first;

    final public long operation;

    final public double second;

    final public Id quizId;

    public final String tableName;

    public MathPuzzleQuestion(final double first, final long operation, final double second, Id quizId) {
        this.first = first;
        this.operation = operation;
        this.second = second;
        this.quizId = quizId;
        this.tableName = Reflection.getOrCreateKotlinClass(MathPuzzleQuestion.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(final Object other) {
        if (this==other) {
            return true;
        }

        if (!(other instanceof MathPuzzleQuestion)) {
            return false;
        }
        MathPuzzleQuestion that=(MathPuzzleQuestion) other;

        return Double.compare(this.first, that.first)==0
                && this.operation == that.operation
                && Double.compare(this.second, that.second)==0
                && Intrinsics.areEqual(this.quizId, that.quizId);
    }

    @Override
    public int hashCode() {
        // The hash folds the fields as ((first * 31 + operation) * 31 + second) * 31 + quizId,
        // using each field's hash. Example: first 0.0, operation 1, second 0.0 and a null quizId
        // give ((0 + 1) * 31 + 0) * 31 + 0 = 961.
        int hash = Double.hashCode(this.first) * 31;
        hash = (hash + Long.hashCode(this.operation)) * 31;
        int secondHash = (Double.hashCode(this.second) + hash) * 31;
        int result;
        if(this.quizId != null) {
            result = this.quizId.hashCode();
        } else {
            result = 0;
        }

        hash = (secondHash + result);
        return hash;
    }


}
