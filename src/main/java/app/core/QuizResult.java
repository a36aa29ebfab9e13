/*
 * Immutable outcome of a quiz step. It arrives as a response value in QuizActionController and is
 * passed on to QuizResultListener2.onResult. Equality and hashing cover all six data fields and
 * skip tag, whose value is the same for every instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizResult {
   public final Id stateId;
   public final int questionIndex;
   public final int attemptCount;
   public final int score;
   public final boolean passed;
   public final QuizType questionType;
   public final String tag;

   public QuizResult(Id stateId, int questionIndex, int attemptCount, int score, boolean passed, QuizType questionType) {
      this.stateId = stateId;
      this.questionIndex = questionIndex;
      this.attemptCount = attemptCount;
      this.score = score;
      this.passed = passed;
      this.questionType = questionType;
      this.tag = Reflection.getOrCreateKotlinClass(QuizResult.class).getSimpleName();
   }

   @Override
   public String toString() {
      return super.toString();
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) return true;
      if (!(object instanceof QuizResult)) return false;
      QuizResult quizResult = (QuizResult)object;
      if (!Intrinsics.areEqual(this.stateId, quizResult.stateId)) return false;
      if (this.questionIndex != quizResult.questionIndex) return false;
      if (this.attemptCount != quizResult.attemptCount) return false;
      if (this.score != quizResult.score) return false;
      if (this.passed != quizResult.passed) return false;
      if (!Intrinsics.areEqual(this.questionType, quizResult.questionType)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int stateHash = this.stateId != null ? this.stateId.hashCode() : 0;
      int indexHash = Integer.valueOf(this.questionIndex).hashCode();
      int attemptHash = Integer.valueOf(this.attemptCount).hashCode();
      int scoreHash = Integer.valueOf(this.score).hashCode();
      // passed contributes 1 for true and 0 for false.
      int passedHash = this.passed ? 1 : 0;
      int typeHash = this.questionType != null ? this.questionType.hashCode() : 0;
      // Each step multiplies the running value by 31 before adding the next field. With only
      // passed true, the result is 31*1+0 = 31. With only score 5, the result is 31*(31*5+0)+0 =
      // 4805.
      return 31 * (31 * (31 * (31 * (stateHash * 31 + indexHash) + attemptHash) + scoreHash) + passedHash) + typeHash;
   }
}
