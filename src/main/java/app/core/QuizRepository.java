package app.core;

/**
 * Each method returns either its result or SuspendState.COROUTINE_SUSPENDED.
 */
public interface QuizRepository
extends Repository<Id, QuizState2> {
   public Object findStateById(Id id, SuspendCallback<? super QuizState2> callback);

   public Object deleteByType(QuizType quizType, SuspendCallback<? super Payload> callback);

   public Object findByType(QuizType quizType, SuspendCallback<? super QuizState2> callback);
}
