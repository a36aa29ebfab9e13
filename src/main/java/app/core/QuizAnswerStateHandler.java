/*
 * Maps response codes for answer commands onto QuizAnswerListener calls, one call per code in list
 * order. In onSuccess, four validation and id codes all lead to onError. In onFailure, CREATED
 * leads to onCreated and UPDATED leads to onUpdated. An empty list produces no call, a repeated
 * code produces repeated calls, and an unknown code throws UnexpectedResponseException after the
 * earlier codes were handled.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class QuizAnswerStateHandler
extends RequestHandler<QuizAnswerCommand> {
   public final QuizAnswerListener listener;
   public final String tag;

   public QuizAnswerStateHandler(QuizAnswerListener quizAnswerListener) {
      this.listener = quizAnswerListener;
      this.tag = Reflection.getOrCreateKotlinClass(QuizAnswerStateHandler.class).getSimpleName();
   }

   @Override
   public KClass<QuizAnswerCommand> getType() {
      return Reflection.getOrCreateKotlinClass(QuizAnswerCommand.class);
   }

   @Override
   public void onSuccess(Response<?> response) {
      for (ValidationError validationError : response.errors) {
         if (validationError == CommonError.INVALID) {
            this.listener.onError();
            continue;
         }
         if (validationError == QuizAnswerError.INVALID_VALUE) {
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
         // Reached only for a code that none of the four identity checks matched.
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
