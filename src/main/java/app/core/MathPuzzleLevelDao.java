/*
 * Declares the level operations in Kotlin's compiled suspend form: each method takes a
 * Continuation and returns Object, which is either the result or the coroutine suspension marker.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implemented by MathPuzzleLevelDaoImpl.
 */
public interface MathPuzzleLevelDao {

    Object findLevelByType(QuizType type, Continuation<? super MathPuzzleLevel> continuation);

    Object findLevelById(long id, Continuation<? super MathPuzzleLevel> continuation);

    Object removeLevelByType(QuizType type, Continuation<? super Unit> continuation);

    Object saveLevel(MathPuzzleLevel level, Continuation<? super Long> continuation);

    Object updateLevel(MathPuzzleLevel level, Continuation<? super Unit> continuation);

    Object insertAll(MathPuzzleLevel[] levels, Continuation<? super Unit> continuation);
}
