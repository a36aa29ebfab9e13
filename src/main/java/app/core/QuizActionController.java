/*
 * Routes the outcome of a query keyed by QuizTypeState to a QuizResultListener2. On failure, the
 * codes SKIP and RETRY become onSkip and onRetry. On success, the response value is cast to
 * QuizResult and passed to onResult once per SUBMIT code. Any other code throws
 * UnexpectedResponseException, after the earlier codes in the same list have already been
 * delivered.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class QuizActionController
extends QueryHandlerBase<QuizTypeState> {
   public final QuizResultListener2 listener;

   public QuizActionController(QuizResultListener2 quizResultListener2) {
      this.listener = quizResultListener2;
      Reflection.getOrCreateKotlinClass(QuizActionController.class).getSimpleName();
   }

   @Override
   public KClass<QuizTypeState> getType() {
      return Reflection.getOrCreateKotlinClass(QuizTypeState.class);
   }

   @Override
   public void onFailure(Response<?> response) {
      for (ValidationError validationError : response.errors) {
         if (validationError == QuizActionError.SKIP) {
            this.listener.onSkip();
            continue;
         }
         if (validationError == QuizActionError.RETRY) {
            this.listener.onRetry();
            continue;
         }
         throw new UnexpectedResponseException(null, 1);
      }
   }

   @Override
   public void onSuccess(Response<?> response) {
      // The cast runs before the loop, so a value of another type throws ClassCastException even
      // when the error list is empty.
      QuizResult quizResult = (QuizResult)response.value;
      for (ValidationError validationError : response.errors) {
         if (validationError != QuizActionError.SUBMIT) throw new UnexpectedResponseException(null, 1);
         this.listener.onResult(quizResult);
      }
   }
}
