package app.core;

public final class UnitAnswerRepository
implements AnswerRepository2 {
   // Forwards every call; completed writes are reported as Payload.INSTANCE
   public final AnswerRepository2 delegate;

   public UnitAnswerRepository(AnswerRepository2 answerRepository2) {
      this.delegate = answerRepository2;
   }

   @Override
   public Object save(Object object, SuspendCallback callback) {
      // The raw Object is cast to Quiz. Any other type throws ClassCastException before the
      // delegate is reached.
      Quiz quiz = (Quiz)object;
      Object result = this.delegate.save(quiz, callback);
      // A suspended save returns the marker untouched. Only an immediate completion becomes
      // Payload.INSTANCE.
      if (result == SuspendState.COROUTINE_SUSPENDED) {
         return result;
      }
      return Payload.INSTANCE;
   }

   @Override
   public Object findById(Id id, SuspendCallback<? super Quiz> callback) {
      // Reads are forwarded unchanged, including the suspension marker.
      return this.delegate.findById(id, callback);
   }

   @Override
   public Object removeByType(QuizType quizType, SuspendCallback<? super Payload> callback) {
      Object object = this.delegate.removeByType(quizType, callback);
      if (object == SuspendState.COROUTINE_SUSPENDED) {
         return object;
      }
      return Payload.INSTANCE;
   }

   @Override
   public Object update(Object object, SuspendCallback callback) {
      Quiz quiz = (Quiz)object;
      Object result = this.delegate.update(quiz, callback);
      if (result == SuspendState.COROUTINE_SUSPENDED) {
         return result;
      }
      return Payload.INSTANCE;
   }
}
