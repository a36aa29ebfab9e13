/*
 * Suspending repository of QuizState2 keyed by Id, with lookups by id or QuizType and deletion by
 * QuizType.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method returns either its result or CoroutineSingletons.COROUTINE_SUSPENDED.
 */
public interface QuizRepository
extends Repository<Id, QuizState2> {
   public Object findStateById(Id id, Continuation<? super QuizState2> callback);

   public Object deleteByType(QuizType quizType, Continuation<? super Unit> callback);

   public Object findByType(QuizType quizType, Continuation<? super QuizState2> callback);
}
