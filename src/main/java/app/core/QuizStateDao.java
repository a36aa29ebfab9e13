/*
 * Contract for reading and writing quiz-state rows in which each method takes a Continuation and
 * returns Object.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * QuizStateDaoImpl implements this type.
 */
public interface QuizStateDao {
    
    Object findByType(QuizType type, Continuation<? super QuizState> continuation);

    /**
     * Matches on the quizId column, not the row id.
     */
    Object findById(Id quizId, Continuation<? super QuizState> continuation);

    Object save(QuizState state, Continuation<? super Unit> continuation);

    Object update(QuizState state, Continuation<? super Unit> continuation);

    Object removeById(Id id, Continuation<? super Unit> continuation);

    Object removeByType(QuizType type, Continuation<? super Unit> continuation);
}
