/*
 * Turns a QuizQuestionRequest into a QuizQuestionRecord. text is parsed as the Id, points becomes
 * index, timeLimitMillis becomes timestamp, and any parse error aborts the transform.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;

public final class QuizQuestionRecordFactory
implements Transformer {
   public final String tag;

   public QuizQuestionRecordFactory() {
      this.tag = Reflection.getOrCreateKotlinClass(QuizQuestionRecordFactory.class).getSimpleName();
   }

   @Override
   public KClass<QuizQuestionRequest> getSourceType() {
      return Reflection.getOrCreateKotlinClass(QuizQuestionRequest.class);
   }

   @Override
   public Object transform(Object object) {
      QuizQuestionRequest quizQuestionRequest = (QuizQuestionRequest)object;
      ArrayList<ValidationError> arrayList = new ArrayList<ValidationError>();
      // Errors from parseId collect in arrayList and are thrown together as one
      // ValidationFailedException.
      Id id = IdParser.INSTANCE.parseId(arrayList, quizQuestionRequest.text);
      if (!arrayList.isEmpty()) {
         throw new ValidationFailedException(arrayList);
      }
      // points and timeLimitMillis are unboxed, so both must be non-null here.
      return new QuizQuestionRecord(quizQuestionRequest.points, id, quizQuestionRequest.timeLimitMillis, quizQuestionRequest.id);
   }
}
