/*
 * Maps response codes for question requests onto QuizQuestionListener calls, one call per code in
 * list order. In onSuccess, the blank-id, invalid-id, generic-invalid and both QuizQuestionError
 * codes lead to onError. In onFailure, CREATED leads to onCreated and UPDATED leads to onUpdated.
 * An empty list makes no call, duplicates repeat the call, and an unknown code throws
 * UnexpectedResponseException after earlier codes were already delivered.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class QuizQuestionStateHandler
extends RequestHandler<QuizQuestionRequest> {
   public final QuizQuestionListener listener;
   public final String tag;

   public QuizQuestionStateHandler(QuizQuestionListener quizQuestionListener) {
      this.listener = quizQuestionListener;
      this.tag = Reflection.getOrCreateKotlinClass(QuizQuestionStateHandler.class).getSimpleName();
   }

   @Override
   public KClass<QuizQuestionRequest> getType() {
      return Reflection.getOrCreateKotlinClass(QuizQuestionRequest.class);
   }

   @Override
   public void onSuccess(Response<?> response) {
      for (ValidationError validationError : response.errors) {
         if (validationError == CommonError.INVALID) {
            this.listener.onError();
            continue;
         }
         // These two codes are the ones QuizQuestionValidator emits for missing points and a
         // missing or negative time limit.
         if (validationError == QuizQuestionError.POINTS_REQUIRED || validationError == QuizQuestionError.TIME_LIMIT_INVALID) {
            this.listener.onError();
            continue;
         }
         if (validationError == ProfileError.ID_IS_BLANK) {
            this.listener.onError();
            continue;
         }
         if (validationError == UserError.ID_NOT_VALID) {
            this.listener.onError();
            continue;
         }
         // Reached only when no identity check above matched the code.
         throw new UnexpectedResponseException(null, 1);
      }
   }

   @Override
   public void onFailure(Response<?> response) {
      for (ValidationError validationError : response.errors) {
         if (validationError == CommonError.CREATED) {
            this.listener.onCreated();
            continue;
         }
         if (validationError == CommonError.UPDATED) {
            this.listener.onUpdated();
            continue;
         }
         throw new UnexpectedResponseException(null, 1);
      }
   }
}
