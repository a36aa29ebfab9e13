/*
 * Turns a QuizSessionRequest into a QuizSessionRecord. text is parsed as the session Id, points
 * becomes index and timeLimitMillis becomes timestamp, and any parse error stops the transform.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;

public final class QuizSessionRecordFactory
implements Transformer {
   public final String tag;

   public QuizSessionRecordFactory() {
      this.tag = Reflection.getOrCreateKotlinClass(QuizSessionRecordFactory.class).getSimpleName();
   }

   @Override
   public KClass<QuizSessionRequest> getSourceType() {
      return Reflection.getOrCreateKotlinClass(QuizSessionRequest.class);
   }

   @Override
   public Object transform(Object object) {
      QuizSessionRequest quizSessionRequest = (QuizSessionRequest)object;
      ArrayList<ValidationError> arrayList = new ArrayList<ValidationError>();
      // parseId records its problems in arrayList rather than throwing, and they are raised
      // together below.
      Id id = IdParser.INSTANCE.parseId(arrayList, quizSessionRequest.text);
      if (!arrayList.isEmpty()) {
         throw new ValidationFailedException(arrayList);
      }
      // points and timeLimitMillis are unboxed into primitives, so neither may be null at this
      // point.
      return new QuizSessionRecord(quizSessionRequest.points, id, quizSessionRequest.timeLimitMillis, quizSessionRequest.id);
   }
}
