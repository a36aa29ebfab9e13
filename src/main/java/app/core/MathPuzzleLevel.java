/*
 * Holds one level row: a mutable row id, a level number and a quiz type. Equality uses levelId and
 * type only, so two levels with different ids but the same levelId and type are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MathPuzzleLevel {
    public long id;

    public long levelId;

    final public QuizType type;

    /**
     * Set to the Kotlin simple name of this class on every construction.
     */
    public final String tableName;

    public MathPuzzleLevel(long levelId, QuizType type) {
        this.levelId = levelId;
        this.type = type;
        this.tableName = Reflection.getOrCreateKotlinClass(MathPuzzleLevel.class).getSimpleName();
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

        if (!(other instanceof MathPuzzleLevel)) {
            return false;
        }
        MathPuzzleLevel that=(MathPuzzleLevel) other;

        return this.levelId == that.levelId
                && Intrinsics.areEqual(this.type, that.type);
    }

    @Override
    public int hashCode() {
        // Example: levelId 1 with a null type gives Long.hashCode(1) * 31 + 0 = 31.
        int hash = Long.hashCode(this.levelId) * 31;
        int result;
        if(this.type != null) {
            result = this.type.hashCode();
        } else {
            result = 0;
        }

        return (hash + result);
    }

}
