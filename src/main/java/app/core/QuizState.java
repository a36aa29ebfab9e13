/*
 * Row form of a quiz's saved progress, written by the DAO's adapters and rebuilt by
 * FindStateCallable. It has value equality over its seven stored fields, and toQuizState copies
 * those same values, in the same order, into a QuizState2.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizState {

    /**
     * Stored in the id column; the update adapter also uses it to find the row.
     */
    public final Id stateId;

    public final Id quizId;

    public final QuizType type;

    public final int position;

    public final int correct;

    public final int wrong;

    /**
     * Persisted as 1 or 0 by the DAO's bind methods.
     */
    public final boolean isFinished;

    public final String simpleName;

    public QuizState(Id stateId, Id quizId, QuizType type, int position, int correct, int wrong, boolean isFinished) {
        this.stateId = stateId;
        this.quizId = quizId;
        this.type = type;
        this.position = position;
        this.correct = correct;
        this.wrong = wrong;
        this.isFinished = isFinished;
        this.simpleName = Reflection.getOrCreateKotlinClass(QuizState.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /** The aggregate this row stores. */
    public QuizState2 toQuizState() {
        return new QuizState2(stateId, quizId, type, position, correct, wrong, isFinished);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuizState)) {
            return false;
        }
        QuizState other = (QuizState) o;
        return Intrinsics.areEqual(stateId, other.stateId) && Intrinsics.areEqual(quizId, other.quizId)
                && Intrinsics.areEqual(type, other.type) && position == other.position
                && correct == other.correct && wrong == other.wrong && isFinished == other.isFinished;
    }

    @Override
    public int hashCode() {
        int result = (stateId != null ? stateId.hashCode() : 0) * 31;
        result = (result + (quizId != null ? quizId.hashCode() : 0)) * 31;
        // A standard chain with multiplier 31. A finished state adds 1 at the end, so two states
        // that differ only in isFinished differ by exactly 1 in hash.
        result = ((((result + (type != null ? type.hashCode() : 0)) * 31 + position) * 31 + correct) * 31 + wrong) * 31;
        return result + (isFinished ? 1 : 0);
    }

}
