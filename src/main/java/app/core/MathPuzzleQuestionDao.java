/*
 * Declares question storage in Kotlin's compiled suspend form; findOneById yields a QuizBundle,
 * which MathPuzzleQuestionDaoImpl builds from one question and its option list.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implemented by MathPuzzleQuestionDaoImpl.
 */
public interface MathPuzzleQuestionDao  {

    Object insert(MathPuzzleQuestion question, Continuation<? super Long> continuation);

    Object findByQuizId(Id quizId, Continuation<? super List<MathPuzzleQuestion>> continuation);

    Object deleteByQuizId(Id quizId, Continuation<? super Unit> continuation);

    Object findOneById(long id, Continuation<? super QuizBundle> continuation);
}
