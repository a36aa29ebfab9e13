/*
 * Repository of AnswerRecord values keyed by Long. It adds load and save operations keyed by
 * QuizType that follow the Kotlin coroutine calling convention of a Continuation argument and an
 * Object return.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AnswerRepository extends Repository<Long, AnswerRecord> {
    Object loadAnswer(QuizType quizType, Continuation<? super AnswerRecord> continuation);

    Object saveAnswer(QuizType quizType, Continuation<? super Unit> continuation);
}
