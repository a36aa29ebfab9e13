/*
 * Immutable request that QuizQuestionRecordFactory builds from a QuizQuestionRequest. getId
 * returns quizId, and equality and hashing cover the four data fields but skip tag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizQuestionRecord
extends Request {
   public final int index;
   public final Id questionId;
   public final long timestamp;
   public final Id quizId;
   public final String tag;

   public QuizQuestionRecord(int index, Id questionId, long timestamp, Id quizId) {
      this.index = index;
      this.questionId = questionId;
      this.timestamp = timestamp;
      this.quizId = quizId;
      // tag is the simple class name and is identical across instances, so it has no effect on
      // equality.
      this.tag = Reflection.getOrCreateKotlinClass(QuizQuestionRecord.class).getSimpleName();
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) return true;
      if (!(object instanceof QuizQuestionRecord)) return false;
      QuizQuestionRecord quizQuestionRecord = (QuizQuestionRecord)object;
      if (this.index != quizQuestionRecord.index) return false;
      if (!Intrinsics.areEqual(this.questionId, quizQuestionRecord.questionId)) return false;
      if (this.timestamp != quizQuestionRecord.timestamp) return false;
      if (!Intrinsics.areEqual(this.quizId, quizQuestionRecord.quizId)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int indexHash = Integer.valueOf(this.index).hashCode();
      int questionHash = this.questionId != null ? this.questionId.hashCode() : 0;
      // Long.hashCode XORs the upper and lower 32 bits, so a timestamp of 0 adds 0.
      int timeHash = Long.valueOf(this.timestamp).hashCode();
      int quizHash = this.quizId != null ? this.quizId.hashCode() : 0;
      // With index 2 and every other part 0, the result is 31*(31*(2*31+0)+0)+0 = 59582.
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
