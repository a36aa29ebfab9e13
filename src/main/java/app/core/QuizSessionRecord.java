/*
 * Immutable request that QuizSessionRecordFactory builds from a QuizSessionRequest. getId returns
 * quizId, and value equality covers index, sessionId, timestamp and quizId but not tag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizSessionRecord
extends Request {
   public final int index;
   public final Id sessionId;
   public final long timestamp;
   public final Id quizId;
   public final String tag;

   public QuizSessionRecord(int index, Id sessionId, long timestamp, Id quizId) {
      this.index = index;
      this.sessionId = sessionId;
      this.timestamp = timestamp;
      this.quizId = quizId;
      // tag holds the class's simple name for every instance, so it is not part of equality.
      this.tag = Reflection.getOrCreateKotlinClass(QuizSessionRecord.class).getSimpleName();
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) return true;
      if (!(object instanceof QuizSessionRecord)) return false;
      QuizSessionRecord quizSessionRecord = (QuizSessionRecord)object;
      if (this.index != quizSessionRecord.index) return false;
      if (!Intrinsics.areEqual(this.sessionId, quizSessionRecord.sessionId)) return false;
      if (this.timestamp != quizSessionRecord.timestamp) return false;
      if (!Intrinsics.areEqual(this.quizId, quizSessionRecord.quizId)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int indexHash = Integer.valueOf(this.index).hashCode();
      int sessionHash = this.sessionId != null ? this.sessionId.hashCode() : 0;
      // Long.hashCode XORs the two 32-bit halves, so a timestamp of 1 contributes 1.
      int timeHash = Long.valueOf(this.timestamp).hashCode();
      int quizHash = this.quizId != null ? this.quizId.hashCode() : 0;
      // With index 0, sessionId and quizId null and timestamp 1, the result is
      // 31*(31*(0*31+0)+1)+0 = 31.
      return 31 * (31 * (indexHash * 31 + sessionHash) + timeHash) + quizHash;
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
