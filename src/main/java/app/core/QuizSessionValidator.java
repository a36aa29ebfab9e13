/*
 * Checks a QuizSessionRequest and returns every problem found, with an empty list meaning the
 * request passes. Bad values go into the list instead of being thrown.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class QuizSessionValidator
implements Validator {
   public QuizSessionValidator() {
      Reflection.getOrCreateKotlinClass(QuizSessionValidator.class).getSimpleName();
   }

   @Override
   public KClass<QuizSessionRequest> getSourceType() {
      return Reflection.getOrCreateKotlinClass(QuizSessionRequest.class);
   }

   @Override
   public List validate(Object object) {
      QuizSessionRequest quizSessionRequest = (QuizSessionRequest)object;
      ArrayList<ValidationError> arrayList = new ArrayList<ValidationError>();
      String string = quizSessionRequest.text;
      // Null or whitespace-only text adds ID_IS_BLANK.
      if (string == null || StringsKt.isBlank(string)) {
         arrayList.add(ProfileError.ID_IS_BLANK);
      }
      if (quizSessionRequest.points == null) {
         arrayList.add(QuizSessionError.POINTS_REQUIRED);
      }
      Long timeLimit = quizSessionRequest.timeLimitMillis;
      // A null or negative limit adds TIME_LIMIT_INVALID, while 0 is accepted, and the early
      // return equals falling through. Text "a", null points and limit 10 give only
      // POINTS_REQUIRED.
      if (timeLimit == null) {
         arrayList.add(QuizSessionError.TIME_LIMIT_INVALID);
      } else {
         long limit = timeLimit;
         if (limit < 0L) {
            arrayList.add(QuizSessionError.TIME_LIMIT_INVALID);
            return arrayList;
         }
      }
      return arrayList;
   }
}
