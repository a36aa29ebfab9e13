/*
 * Mutable progress of one quiz run, identified by stateId and reported under the fixed type name
 * "QuizState". recordAnswer is the only method that changes the counters, and QuizStateAttributes
 * copies these fields into event metadata.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class QuizState2
extends AggregateRoot<Id> {
   public final Id stateId;
   public final Id quizId;
   public QuizType questionType;
   public int position;
   public int correctCount;
   public int wrongCount;
   public boolean enabled;
   public final String tag;
   public final String stateName;

   public QuizState2(Id stateId, Id quizId, QuizType questionType, int position, int correctCount, int wrongCount, boolean enabled) {
      this.stateId = stateId;
      this.quizId = quizId;
      this.questionType = questionType;
      this.position = position;
      this.correctCount = correctCount;
      this.wrongCount = wrongCount;
      this.enabled = enabled;
      this.tag = Reflection.getOrCreateKotlinClass(QuizState2.class).getSimpleName();
      // The type name is a fixed literal and does not follow the class's simple name held in tag.
      this.stateName = "QuizState";
   }

   @Override
   public String toString() {
      return super.toString();
   }

   /**
    * A correct answer increments correctCount and advances position, while a wrong one increments
    * wrongCount and leaves position unchanged. Starting from all zeros, the sequence correct,
    * wrong, correct ends at position 2, correctCount 2, wrongCount 1.
    */
   public final void recordAnswer(boolean correct) {
      if (correct) {
         ++this.correctCount;
         ++this.position;
      } else {
         ++this.wrongCount;
      }
   }

   /**
    * componentN accessors follow constructor order to allow Kotlin destructuring.
    */
   public Id component1() { return this.stateId; }
   public Id component2() { return this.quizId; }
   public QuizType component3() { return this.questionType; }
   public int component4() { return this.position; }
   public int component5() { return this.correctCount; }
   public int component6() { return this.wrongCount; }
   public boolean component7() { return this.enabled; }

   @Override
   public Id getId() {
      return this.stateId;
   }

   @Override
   public String getTypeName() {
      return this.stateName;
   }
}
