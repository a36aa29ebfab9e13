/*
 * Repository of Quiz keyed by Id that adds a suspending removal by QuizType.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QuizDataSource
extends Repository<Id, Quiz> {
   public Object removeByType(QuizType quizType, Continuation<? super Unit> callback);
}
