/*
 * Value object pairing a numeric quiz id with a QuizType. Equality and hashing use exactly those
 * two fields. The mutable attempts counter and the logTag string are left out of both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AnswerRecord {
    /**
     * Mutable and excluded from equals and hashCode, so changing it never moves a record within a
     * hash-based collection.
     */
    public long attempts;

    public final long id;
    public final QuizType question;
    public final String logTag;

    public AnswerRecord(long quizId, QuizType question) {
        this.id = quizId;
        this.question = question;
        this.logTag = Reflection.getOrCreateKotlinClass(AnswerRecord.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference is equal. Otherwise the other object must be an AnswerRecord with the
        // same id and a null-safe equal question.
        if (this != obj) {
            if (obj instanceof AnswerRecord) {
                AnswerRecord answerRecord = (AnswerRecord) obj;
                if (this.id == answerRecord.id) {
                    if (Intrinsics.areEqual(this.question, answerRecord.question)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier. For id 5 and a null question the result is 5*31+0 = 155.
        int hashCode = Long.hashCode(this.id) * 31;
        QuizType quizType = this.question;
        return hashCode + (quizType != null ? quizType.hashCode() : 0);
    }
}
