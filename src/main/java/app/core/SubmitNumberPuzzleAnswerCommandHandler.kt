/*
 * Grades a number-puzzle answer. It loads the quiz by command.first, picks the question at index
 * command.count, rebuilds the answer from command.width and command.height with that question's
 * operator, and compares the two values. The MIXED quiz state then records the result and is
 * saved, after which the response gets CREATED for a correct answer or UPDATED for a wrong one.
 * Listed domain errors and bad indexes become ERROR, and other exceptions propagate.
 */
package app.core

import java.util.UUID
import kotlin.reflect.KClass

class SubmitNumberPuzzleAnswerCommandHandler(
    private val quizRepository: UnitAnswerRepository,
    private val eventDispatcher: UnitQuizRepository,
) : QueryHandler<GameSettings> {

    private val commandName = SubmitNumberPuzzleAnswerCommandHandler::class.qualifiedName
    override fun getType(): KClass<GameSettings> =
        GameSettings::class

    // submit answer for a question
    override suspend fun handle(command: GameSettings): ObjectResponse<QuizResult> {
        val response = ObjectResponse<QuizResult>(command.second)
        try {
            val quiz = quizRepository.findById(command.first) as Quiz
            val nQuestions = quiz.questions.size
            val question = quiz.questions[command.count]

            val operator = question.solution.operator
            val answerExpression = BinaryExpression(
                    Constant(command.width),
                    operator,
                    Constant(command.height)
            )

            // get quiz state for quiz type
            val quizState = eventDispatcher.findByType(QuizType.MIXED) as QuizState2? ?:
                    throw QuizError("Could not find quiz state for quiz type")

            // Values are compared, not operands: for addition, an answer of 4 and 3 matches a
            // solution of 3 + 4 because both evaluate to 7.
            val correctAnswer = question.solution.evaluate() == answerExpression.evaluate()

            // Marks the state enabled once the last question is answered: with 5 questions, count
            // 4 gives 5 <= 5, which is true, while count 3 gives false.
            quizState.enabled = nQuestions <= command.count + 1
            quizState.recordAnswer(correctAnswer)

            // save quiz state
            eventDispatcher.save(quizState)

            val result = if (correctAnswer) ViewEvent.CREATED else ViewEvent.UPDATED

            response.addError(result)

            // event details; computed but not used
            val aggregateId = command.first
            val initialVersion = Version.NONE
            val nextVersion = Version.VERSION_ONE
            val eventType = NumberPuzzleAnswerSubmitted::class.qualifiedName
            val aggregateType = Id::class.qualifiedName
            val eventId = UUID.randomUUID()

            return response
        } catch (e : IndexOutOfBoundsException) {
            // An out-of-range count yields ERROR without being logged.
            response.addError(ViewEvent.ERROR)
        } catch (e : Exception) {
            CompositeLogger.INSTANCE.logException(e)
            when (e) {
                is ConflictException,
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

        return response
    }
}
