/*
 * Checks a match game answer without changing any stored state. The quiz is loaded by questionId,
 * the question whose seed equals the query timestamp is found, and its evaluated solution,
 * converted with toInt, is compared to query.index. A match sets CREATED and a mismatch sets
 * UPDATED. Listed exceptions are logged and give INVALID; any other is logged and rethrown.
 */
package app.core

import java.util.UUID
import kotlin.reflect.KClass

class SubmitMatchGameAnswerCommandHandler(
    val repository: UnitAnswerRepository,
) : QueryHandler<QuizQuestionRecord> {

    val key = SubmitMatchGameAnswerCommandHandler::class.simpleName

    override suspend fun handle(query: QuizQuestionRecord): ObjectResponse<Any> {
        val response: ObjectResponse<Any> = ObjectResponse(query.quizId)
        try {
            val quiz = repository.findById(query.questionId)

            // No question with that seed makes first throw NoSuchElementException, which becomes
            // INVALID.
            val question = quiz.questions.first{it.seed == query.timestamp}
            val solution = question.solution
            // For example, a solution evaluating to 2 matches only index 2.
            val result: Boolean = solution.evaluate().toInt() == query.index

            val s = key;
            response.status = when(result) {
                true -> CommonError.CREATED
                false -> CommonError.UPDATED
            }
            // The values below are evaluated but not used.
            Version.NONE
            Version.VERSION_ONE
            QuizAnswerDraft::class.simpleName
            Id::class.simpleName
            UUID.randomUUID()
            return response
        } catch (error: Exception) {
            CompositeLogger.INSTANCE.logException(error)
            // Only these exception types become an INVALID response.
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

    override fun getType(): KClass<QuizQuestionRecord> =
        QuizQuestionRecord::class
}
