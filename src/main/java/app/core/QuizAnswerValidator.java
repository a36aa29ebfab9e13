/*
 * Checks a QuizAnswerCommand and returns every problem found as a list, which is empty when the
 * command passes. Bad field values are reported in the list rather than thrown.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class QuizAnswerValidator
implements Validator {
   public QuizAnswerValidator() {
      Reflection.getOrCreateKotlinClass(QuizAnswerValidator.class).getSimpleName();
   }

   @Override
   public KClass<QuizAnswerCommand> getSourceType() {
      return Reflection.getOrCreateKotlinClass(QuizAnswerCommand.class);
   }

   @Override
   public List validate(Object object) {
      QuizAnswerCommand quizAnswerCommand = (QuizAnswerCommand)object;
      ArrayList<ValidationError> arrayList = new ArrayList<ValidationError>();
      String string = quizAnswerCommand.questionId;
      // A null or whitespace-only id adds ID_IS_BLANK.
      if (string == null || StringsKt.isBlank(string)) {
         arrayList.add(ProfileError.ID_IS_BLANK);
      }
      if (quizAnswerCommand.questionIndex == null) {
         arrayList.add(QuizAnswerError.INVALID_VALUE);
      }
      Long timestamp = quizAnswerCommand.timestamp;
      // A null or negative timestamp adds INVALID_VALUE, while 0 passes. The early return yields
      // the same list as falling through. For id " ", a null index and timestamp -5, the result is
      // ID_IS_BLANK, INVALID_VALUE, INVALID_VALUE.
      if (timestamp == null) {
         arrayList.add(QuizAnswerError.INVALID_VALUE);
      } else {
         long millis = timestamp;
         if (millis < 0L) {
            arrayList.add(QuizAnswerError.INVALID_VALUE);
            return arrayList;
         }
      }
      return arrayList;
   }
}
