/*
 * Checks a QuizQuestionRequest and returns every problem found, with an empty list meaning the
 * request passes. Bad values are reported in the list rather than thrown.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class QuizQuestionValidator
implements Validator {
   public QuizQuestionValidator() {
      Reflection.getOrCreateKotlinClass(QuizQuestionValidator.class).getSimpleName();
   }

   @Override
   public KClass<QuizQuestionRequest> getSourceType() {
      return Reflection.getOrCreateKotlinClass(QuizQuestionRequest.class);
   }

   @Override
   public List validate(Object object) {
      QuizQuestionRequest quizQuestionRequest = (QuizQuestionRequest)object;
      ArrayList<ValidationError> arrayList = new ArrayList<ValidationError>();
      String string = quizQuestionRequest.text;
      // Null or whitespace-only text adds ID_IS_BLANK.
      if (string == null || StringsKt.isBlank(string)) {
         arrayList.add(ProfileError.ID_IS_BLANK);
      }
      if (quizQuestionRequest.points == null) {
         arrayList.add(QuizQuestionError.POINTS_REQUIRED);
      }
      Long timeLimit = quizQuestionRequest.timeLimitMillis;
      // A null or negative limit adds TIME_LIMIT_INVALID, while 0 passes, and the early return
      // matches falling through. Blank text, null points and a limit of -1 give ID_IS_BLANK,
      // POINTS_REQUIRED, TIME_LIMIT_INVALID.
      if (timeLimit == null) {
         arrayList.add(QuizQuestionError.TIME_LIMIT_INVALID);
      } else {
         long limit = timeLimit;
         if (limit < 0L) {
            arrayList.add(QuizQuestionError.TIME_LIMIT_INVALID);
            return arrayList;
         }
      }
      return arrayList;
   }
}
