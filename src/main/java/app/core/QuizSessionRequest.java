/*
 * Immutable request with text, a time limit in milliseconds and points, each nullable.
 * QuizSessionValidator checks all three, and equality and hashing use exactly these three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizSessionRequest
extends Request {
   public final String text;
   public final Long timeLimitMillis;
   public final Integer points;
   public final String tag;

   public QuizSessionRequest(String text, Long timeLimitMillis, Integer points) {
      this.text = text;
      this.timeLimitMillis = timeLimitMillis;
      this.points = points;
      this.tag = Reflection.getOrCreateKotlinClass(QuizSessionRequest.class).getSimpleName();
   }

   @Override
   public String toString() {
      return super.toString();
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) return true;
      if (!(object instanceof QuizSessionRequest)) return false;
      QuizSessionRequest quizSessionRequest = (QuizSessionRequest)object;
      // tag is not compared because every instance holds the same class name.
      if (!Intrinsics.areEqual(this.text, quizSessionRequest.text)) return false;
      if (!Intrinsics.areEqual(this.timeLimitMillis, quizSessionRequest.timeLimitMillis)) return false;
      if (!Intrinsics.areEqual(this.points, quizSessionRequest.points)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int textHash = this.text != null ? this.text.hashCode() : 0;
      int timeLimitHash = this.timeLimitMillis != null ? this.timeLimitMillis.hashCode() : 0;
      int pointsHash = this.points != null ? this.points.hashCode() : 0;
      // With text null, timeLimitMillis 0 and points null, the result is 31*(0*31+0)+0 = 0, since
      // Long 0 hashes to 0.
      return 31 * (textHash * 31 + timeLimitHash) + pointsHash;
   }
}
