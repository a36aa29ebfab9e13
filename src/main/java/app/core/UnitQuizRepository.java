/*
 * Decorator over a QuizRepository that forwards every call to the delegate. findById,
 * findStateById and findByType return the delegate's result unchanged. update, delete, save and
 * deleteByType return the suspension marker when the delegate suspends and Unit.INSTANCE
 * otherwise, so an immediate write never leaks the delegate's own return value.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UnitQuizRepository
implements QuizRepository {
   // Forwards every call; completed writes are reported as Unit.INSTANCE
   public final QuizRepository delegate;

   public UnitQuizRepository(QuizRepository quizRepository) {
      this.delegate = quizRepository;
   }

   @Override
   public Object update(QuizState2 quizState2, Continuation<? super Unit> callback) {
      Object object = this.delegate.update(quizState2, callback);
      // The suspension marker must go back unchanged so the caller resumes through the callback.
      // Only an immediate result is replaced by Unit.INSTANCE.
      if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return object;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object delete(QuizState2 quizState2, Continuation<? super Unit> callback) {
      Object object = this.delegate.delete(quizState2, callback);
      if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return object;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object save(QuizState2 quizState2, Continuation<? super Unit> callback) {
      Object object = this.delegate.save(quizState2, callback);
      if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return object;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object findById(Id id, Continuation<? super QuizState2> callback) {
      // Passed straight through, because the value may be a QuizState2 or the suspension marker
      // and the caller must see either one unchanged.
      return this.delegate.findById(id, callback);
   }

   @Override
   public Object findStateById(Id id, Continuation<? super QuizState2> callback) {
      // Like findById, this lookup returns the delegate's result as is, including the suspension
      // marker.
      return this.delegate.findStateById(id, callback);
   }

   @Override
   public Object deleteByType(QuizType quizType, Continuation<? super Unit> callback) {
      // Write rule: a suspended deletion keeps the marker, and an immediate one reports
      // Unit.INSTANCE.
      Object object = this.delegate.deleteByType(quizType, callback);
      if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return object;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object findByType(QuizType quizType, Continuation<? super QuizState2> callback) {
      // Returned as is, so a suspended lookup still resumes through the callback.
      return this.delegate.findByType(quizType, callback);
   }
}
