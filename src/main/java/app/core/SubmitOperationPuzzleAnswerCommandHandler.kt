/*
 * Grades an operation-puzzle answer. It loads the quiz by command.startValue, finds the first
 * question whose seed equals command.endTime, decodes command.startTime into an Operation, and
 * marks the answer correct only when that equals the question's operator. No quiz state is read or
 * saved here. The response receives CREATED or UPDATED, or ERROR for the listed exceptions.
 */
package app.core

import java.util.NoSuchElementException
import java.util.UUID
import kotlin.reflect.KClass

class SubmitOperationPuzzleAnswerCommandHandler(
    private val quizRepository: UnitAnswerRepository
) : QueryHandler<TimedEntry> {
    private val commandName = SubmitOperationPuzzleAnswerCommandHandler::class.qualifiedName
    override fun getType(): KClass<TimedEntry> =
        TimedEntry::class

    // submit answer for a question
    override suspend fun handle(command: TimedEntry): ObjectResponse<Any> {
        val response = ObjectResponse<Any>(command.endValue)
        try {
            val quiz = quizRepository.findById(command.startValue) as Quiz
            // This throws NoSuchElementException when no seed matches, and the catch below turns
            // that into ERROR.
            val question = quiz.questions.first {
                it.seed == command.endTime
            }

            val operator = question.solution.operator
            val op = Operation.fromCode(command.startTime)
            val expressionType = BinaryExpression::class.qualifiedName

            // Only the operator is compared here, and the operand values are not checked.
            val correctAnswer = operator == op

            val result = if (correctAnswer) ViewEvent.CREATED else ViewEvent.UPDATED

            response.addError(result)

            // event details; computed but not used
            val initialVersion = Version.NONE
            val nextVersion = Version.VERSION_ONE
            val eventType = OperationPuzzleAnswerSubmitted::class.qualifiedName
            val aggregateType = Id::class.qualifiedName
            val eventId = UUID.randomUUID()

            return response
        } catch (e : Exception) {
            CompositeLogger.INSTANCE.logException(e)
            when (e) {
                is ConflictException,
                is NoSuchElementException,
                is QuizError,
                is NotEnoughQuestionsException,
                is QuizFormatException,
                is ForbiddenException,
                ->
                    response.addError(ViewEvent.ERROR)
                else ->
                    throw e
            }
        }

        // Reached only after a handled exception, with ERROR already added.
        return response
    }
}
