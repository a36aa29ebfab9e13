/*
 * Maps response codes for session requests onto ScreenActions calls, one call per code in list
 * order. In onSuccess, the generic-invalid, both QuizSessionError, blank-id and invalid-id codes
 * all lead to confirm. In onFailure, CREATED leads to reset and UPDATED leads to cancel. An empty
 * list makes no call, duplicates repeat the call, and an unknown code throws
 * UnexpectedResponseException once the earlier codes have been handled.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class QuizSessionStateHandler
extends RequestHandler<QuizSessionRequest> {
   public final ScreenActions listener;
   public final String tag;

   public QuizSessionStateHandler(ScreenActions screenActions) {
      this.listener = screenActions;
      this.tag = Reflection.getOrCreateKotlinClass(QuizSessionStateHandler.class).getSimpleName();
   }

   @Override
   public KClass<QuizSessionRequest> getType() {
      return Reflection.getOrCreateKotlinClass(QuizSessionRequest.class);
   }

   @Override
   public void onSuccess(Response<?> response) {
      for (ValidationError validationError : response.errors) {
         if (validationError == CommonError.INVALID) {
            this.listener.confirm();
            continue;
         }
         // These are the two codes QuizSessionValidator adds for missing points and a missing or
         // negative time limit.
         if (validationError == QuizSessionError.POINTS_REQUIRED || validationError == QuizSessionError.TIME_LIMIT_INVALID) {
            this.listener.confirm();
            continue;
         }
         if (validationError == ProfileError.ID_IS_BLANK) {
            this.listener.confirm();
            continue;
         }
         if (validationError == UserError.ID_NOT_VALID) {
            this.listener.confirm();
            continue;
         }
         // Reached only when the code matched none of the identity checks.
         throw new UnexpectedResponseException(null, 1);
      }
   }

   @Override
   public void onFailure(Response<?> response) {
      for (ValidationError validationError : response.errors) {
         if (validationError == CommonError.CREATED) {
            this.listener.reset();
            continue;
         }
         if (validationError == CommonError.UPDATED) {
            this.listener.cancel();
            continue;
         }
         throw new UnexpectedResponseException(null, 1);
      }
   }
}
