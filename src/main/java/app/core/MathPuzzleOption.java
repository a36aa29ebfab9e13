/*
 * Holds one answer option: a mutable row id, a numeric value and the id of its question. Equality
 * and hashing use number and questionId only; Double.compare makes NaN equal to NaN and keeps 0.0
 * and -0.0 apart.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class MathPuzzleOption {


    public long id;

    final public double number;

    final public long questionId;

    public final String tableName;


    public MathPuzzleOption(final double number, final long questionId) {
        this.number = number;
        this.questionId = questionId;
        this.tableName = Reflection.getOrCreateKotlinClass(MathPuzzleOption.class).getSimpleName();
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

        if (!(other instanceof MathPuzzleOption)) {
            return false;
        }
        MathPuzzleOption that=(MathPuzzleOption) other;

        return Double.compare(this.number, that.number)==0
                && this.questionId == that.questionId;
    }

    @Override
    public int hashCode() {
        // Example: number 0.0 and questionId 2 give 0 * 31 + 2 = 2.
        int hash = Double.hashCode(this.number) * 31;
        return hash + Long.hashCode(this.questionId);
    }



}
