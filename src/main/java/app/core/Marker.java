/*
 * Declares insert, lookup by id, delete by id and delete by type for MathPuzzleQuiz records. Each
 * method takes a Continuation and returns Object, the shape a Kotlin suspend function has from
 * Java; insert resumes with a Long.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The quiz DAO (math_puzzle_quiz), implemented by MathPuzzleQuizDao_Impl.
 */
public interface Marker {

    Object insert(MathPuzzleQuiz quiz, Continuation<? super Long> continuation);

    Object findById(Id id, Continuation<? super MathPuzzleQuiz> continuation);

    Object delete(Id id, Continuation<? super Unit> continuation);

    Object deleteByType(QuizType type, Continuation<? super Unit> continuation);
}
