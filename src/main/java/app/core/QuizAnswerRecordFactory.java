/*
 * Turns a QuizAnswerCommand into a QuizAnswerRecord by parsing the string question id into an Id.
 * The whole transform fails if parsing reports any error.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;

public final class QuizAnswerRecordFactory
implements Transformer {
   public final String tag;

   public QuizAnswerRecordFactory() {
      this.tag = Reflection.getOrCreateKotlinClass(QuizAnswerRecordFactory.class).getSimpleName();
   }

   @Override
   public KClass<QuizAnswerCommand> getSourceType() {
      return Reflection.getOrCreateKotlinClass(QuizAnswerCommand.class);
   }

   @Override
   public Object transform(Object object) {
      QuizAnswerCommand quizAnswerCommand = (QuizAnswerCommand)object;
      ArrayList<ValidationError> arrayList = new ArrayList<ValidationError>();
      // parseId appends its errors to arrayList instead of throwing, which is why the list is
      // checked right after.
      Id id = IdParser.INSTANCE.parseId(arrayList, quizAnswerCommand.questionId);
      if (!arrayList.isEmpty()) {
         throw new ValidationFailedException(arrayList);
      }
      // questionIndex and timestamp are unboxed into primitive fields here, so both must be
      // non-null.
      return new QuizAnswerRecord(quizAnswerCommand.questionIndex, id, quizAnswerCommand.timestamp, quizAnswerCommand.id);
   }
}
