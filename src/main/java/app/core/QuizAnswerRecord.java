/*
 * Immutable request that QuizAnswerRecordFactory builds from a parsed answer command. getId
 * exposes the quiz id, and value equality covers the four data fields but not tag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizAnswerRecord
extends Request {
   public final int questionIndex;
   public final Id questionId;
   public final long timestamp;
   public final Id quizId;
   public final String tag;

   public QuizAnswerRecord(int questionIndex, Id questionId, long timestamp, Id quizId) {
      this.questionIndex = questionIndex;
      this.questionId = questionId;
      this.timestamp = timestamp;
      this.quizId = quizId;
      // tag holds the simple class name and is the same for every instance, so leaving it out of
      // equals and hashCode loses nothing.
      this.tag = Reflection.getOrCreateKotlinClass(QuizAnswerRecord.class).getSimpleName();
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) return true;
      if (!(object instanceof QuizAnswerRecord)) return false;
      QuizAnswerRecord quizAnswerRecord = (QuizAnswerRecord)object;
      if (this.questionIndex != quizAnswerRecord.questionIndex) return false;
      if (!Intrinsics.areEqual(this.questionId, quizAnswerRecord.questionId)) return false;
      if (this.timestamp != quizAnswerRecord.timestamp) return false;
      if (!Intrinsics.areEqual(this.quizId, quizAnswerRecord.quizId)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int indexHash = Integer.valueOf(this.questionIndex).hashCode();
      int questionHash = this.questionId != null ? this.questionId.hashCode() : 0;
      // Long.hashCode folds the high and low 32 bits together with XOR, so a timestamp of 0
      // contributes 0.
      int timeHash = Long.valueOf(this.timestamp).hashCode();
      int quizHash = this.quizId != null ? this.quizId.hashCode() : 0;
      // With questionIndex 1 and every other part 0, the result is 31*(31*(1*31+0)+0)+0 = 29791.
      return 31 * (31 * (indexHash * 31 + questionHash) + timeHash) + quizHash;
   }

   @Override
   public String toString() {
      return super.toString();
   }

   @Override
   public Id getId() {
      return this.quizId;
   }
}
