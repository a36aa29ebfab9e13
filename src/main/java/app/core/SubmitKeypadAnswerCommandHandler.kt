/*
 * Checks a keypad answer and records the outcome in the BASIC quiz state. The quiz is loaded by
 * questionId, and the question whose seed equals the query timestamp is picked. Its evaluated
 * solution is compared with a Constant built from questionIndex. The state is changed and saved
 * before the status is set: CREATED for correct, UPDATED for wrong. Listed exceptions are logged
 * and give INVALID; any other is logged and rethrown.
 */
package app.core

import java.util.UUID
import kotlin.reflect.KClass

class SubmitKeypadAnswerCommandHandler(
    val repository: UnitAnswerRepository,
    val stateStore: UnitQuizRepository,
) : QueryHandler<QuizAnswerRecord> {

    val key = SubmitKeypadAnswerCommandHandler::class.simpleName

    override suspend fun handle(query: QuizAnswerRecord): ObjectResponse<Any> {
        val response: ObjectResponse<Any> = ObjectResponse(query.quizId)
        try {
            val quiz = repository.findById(query.questionId)
            val totalQuizQuestions = quiz.questions.size
            // first throws NoSuchElementException when no seed matches, and the catch turns that
            // into INVALID.
            val question = quiz.questions.first{it.seed == query.timestamp}
            val index = quiz.questions.indexOf(question)
            val solution = question.solution
            val submittedAnswer = Constant(query.questionIndex)
            val state = stateStore.findByType(QuizType.BASIC)
                ?: throw QuizError("Could not find quiz state for quiz type")

            // Both sides go through evaluate(), so the submitted index is compared as a value, not
            // as an object.
            val correct: Boolean = solution.evaluate() == submittedAnswer.evaluate()

            val s = key
            // Zero-based position check: with 5 questions, index 4 gives 5 <= 5 and sets enabled
            // true, while index 3 gives false.
            state.enabled = totalQuizQuestions <= index + 1
            state.recordAnswer(correct)

            // Saved only after enabled and recordAnswer are applied, so the stored state includes
            // this answer.
            stateStore.update(state)

            response.status = when(correct) {
                true -> CommonError.CREATED
                false -> CommonError.UPDATED
            }
            // The values below are evaluated but not used.
            query.questionId
            submittedAnswer.evaluate()
            Version.NONE
            Version.VERSION_ONE
            QuizAnswerRecord::class.simpleName
            Id::class.simpleName
            UUID.randomUUID()
            return response
        } catch (error: Exception) {
            CompositeLogger.INSTANCE.logException(error)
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

    override fun getType(): KClass<QuizAnswerRecord> =
        QuizAnswerRecord::class
}
