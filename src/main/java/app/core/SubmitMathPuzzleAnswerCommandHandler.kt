/*
 * Checks a math puzzle answer by lookup and comparison only, with no state written. The quiz is
 * loaded by the query's sessionId, and the question whose seed equals the timestamp is found. Its
 * evaluated solution, converted to Int, is compared with query.index. The result is CREATED when
 * equal and UPDATED otherwise. Listed exceptions are logged and give INVALID; any other is logged
 * and rethrown.
 */
package app.core

import java.util.UUID
import kotlin.reflect.KClass

class SubmitMathPuzzleAnswerCommandHandler(
    val repository: UnitAnswerRepository,
) : QueryHandler<QuizSessionRecord> {

    val key = SubmitMathPuzzleAnswerCommandHandler::class.simpleName

    override suspend fun handle(query: QuizSessionRecord): ObjectResponse<Any> {
        val response: ObjectResponse<Any> = ObjectResponse(query.quizId)
        try {
            // The quiz is looked up by sessionId, not by a question id as in the other answer
            // handlers.
            val quiz = repository.findById(query.sessionId)
            val question = quiz.questions.first{it.seed == query.timestamp}
            val solution = question.solution
            // The evaluated solution goes through toInt before the equality test, so the submitted
            // index must equal that integer.
            val result: Boolean = solution.evaluate().toInt() == query.index

            val s = key
            response.status = when(result)
            {
                true -> CommonError.CREATED
                false -> CommonError.UPDATED
            }

            // The values below are evaluated but not used.
            Version.NONE
            Version.VERSION_ONE
            QuizQuestionDraft::class.simpleName
            Id::class.simpleName
            UUID.randomUUID()
            return response
        } catch (error: Exception) {
            CompositeLogger.INSTANCE.logException(error)
            // Only the listed types return INVALID; anything else leaves this handler after
            // logging.
            when (error) {
                is ConflictException,
                is NoSuchElementException,
                is QuizError,
                is NotEnoughQuestionsException,
                is QuizFormatException,
                is ForbiddenException -> {
                    response.status = CommonError.INVALID
                    return response
                }
                else -> throw error
            }
        }
    }

    override fun getType(): KClass<QuizSessionRecord> =
        QuizSessionRecord::class
}
