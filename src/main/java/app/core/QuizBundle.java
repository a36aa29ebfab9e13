/*
 * Pairs a question with its option list as a value whose equality and hash use only those two
 * fields, so simpleName never affects comparison.
 */
package app.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizBundle {
    public final MathPuzzleQuestion question;

    public final List<MathPuzzleOption> items;

    public final String simpleName;

    public QuizBundle(MathPuzzleQuestion question, List<MathPuzzleOption> items) {
        this.question = question;
        this.items = items;
        this.simpleName = Reflection.getOrCreateKotlinClass(QuizBundle.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuizBundle)) {
            return false;
        }
        QuizBundle other = (QuizBundle) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing.
        return Intrinsics.areEqual(question, other.question) && Intrinsics.areEqual(items, other.items);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0; for example, a question hash of 2 and an items hash of 5 give 2 *
        // 31 + 5 = 67.
        int result = (question != null ? question.hashCode() : 0) * 31;
        return result + (items != null ? items.hashCode() : 0);
    }
}
