/*
 * Query that selects quiz state by QuizType; QuizActionController handles its responses.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class QuizTypeState
extends Query {
   public final QuizType type;
   public final String tag;

   public QuizTypeState(QuizType quizType) {
      this.type = quizType;
      this.tag = Reflection.getOrCreateKotlinClass(QuizTypeState.class).getSimpleName();
   }

   @Override
   public String toString() {
      return super.toString();
   }
}
