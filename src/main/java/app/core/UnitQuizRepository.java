package app.core;

public final class UnitQuizRepository
implements QuizRepository {
   // Forwards every call; completed writes are reported as Payload.INSTANCE
   public final QuizRepository delegate;

   public UnitQuizRepository(QuizRepository quizRepository) {
      this.delegate = quizRepository;
   }

   @Override
   public Object update(QuizState2 quizState2, SuspendCallback<? super Payload> callback) {
      Object object = this.delegate.update(quizState2, callback);
      // The suspension marker must go back unchanged so the caller resumes through the callback.
      // Only an immediate result is replaced by Payload.INSTANCE.
      if (object == SuspendState.COROUTINE_SUSPENDED) {
         return object;
      }
      return Payload.INSTANCE;
   }

   @Override
   public Object delete(QuizState2 quizState2, SuspendCallback<? super Payload> callback) {
      Object object = this.delegate.delete(quizState2, callback);
      if (object == SuspendState.COROUTINE_SUSPENDED) {
         return object;
      }
      return Payload.INSTANCE;
   }

   @Override
   public Object save(QuizState2 quizState2, SuspendCallback<? super Payload> callback) {
      Object object = this.delegate.save(quizState2, callback);
      if (object == SuspendState.COROUTINE_SUSPENDED) {
         return object;
      }
      return Payload.INSTANCE;
   }

   @Override
   public Object findStateById(Id id, SuspendCallback<? super QuizState2> callback) {
      // Lookups pass the delegate's return straight through, whether it is a result or the
      // suspension marker.
      return this.delegate.findStateById(id, callback);
   }

   @Override
   public Object deleteByType(QuizType quizType, SuspendCallback<? super Payload> callback) {
      Object object = this.delegate.deleteByType(quizType, callback);
      if (object == SuspendState.COROUTINE_SUSPENDED) {
         return object;
      }
      return Payload.INSTANCE;
   }

   @Override
   public Object findByType(QuizType quizType, SuspendCallback<? super QuizState2> callback) {
      // Same pass-through as findStateById: nothing here maps or checks the found state.
      return this.delegate.findByType(quizType, callback);
   }
}
