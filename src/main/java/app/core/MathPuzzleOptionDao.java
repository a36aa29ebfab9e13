/*
 * Declares option insert and delete-by-question in Kotlin's compiled suspend form, taking a
 * Continuation and returning Object.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implemented by MathPuzzleOptionDaoImpl.
 */
public interface MathPuzzleOptionDao {

    Object insert(MathPuzzleOption option, Continuation<? super Long> continuation);

    Object deleteByQuestionId(long questionId, Continuation<? super Unit> continuation);
}
