/*
 * Decorator over a QuizDataSource that forwards every call to the delegate and normalizes the
 * results of its write methods. findById passes the delegate's value through as is. save, delete,
 * update and removeByType return either the suspension marker or Unit.INSTANCE, dropping any other
 * immediate value.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UnitAnswerRepository
implements QuizDataSource {
   // Forwards every call; completed writes are reported as Unit.INSTANCE
   public final QuizDataSource delegate;

   public UnitAnswerRepository(QuizDataSource quizDataSource) {
      this.delegate = quizDataSource;
   }

   @Override
   public Object save(Quiz object, Continuation<? super Unit> callback) {
      Object result = this.delegate.save(object, callback);
      // A suspended save returns the marker untouched. Only an immediate completion becomes
      // Unit.INSTANCE.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object findById(Id id, Continuation<? super Quiz> callback) {
      // Returned untouched, because the result may be the Quiz or the suspension marker and the
      // caller needs either as it is.
      return this.delegate.findById(id, callback);
   }

   @Override
   public Object removeByType(QuizType quizType, Continuation<? super Unit> callback) {
      Object object = this.delegate.removeByType(quizType, callback);
      // Same rule as save: the marker is kept so the caller waits for the callback, and a finished
      // removal reports Unit.INSTANCE.
      if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return object;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object delete(Quiz quiz, Continuation<? super Unit> callback) {
      Object result = this.delegate.delete(quiz, callback);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public Object update(Quiz object, Continuation<? super Unit> callback) {
      Object result = this.delegate.update(object, callback);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}
