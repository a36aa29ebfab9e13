/*
 * Builds a new quiz for the requested mode from the active level, registers it and answers with
 * its id. settingsProvider supplies the level and a builder chosen by mode turns it into the quiz.
 * stateStore then saves the quiz and quizService a new QuizState2 for it. Four known creation
 * failures yield DISMISS, and any other exception is logged and rethrown.
 */
package app.core

import java.util.NoSuchElementException
import kotlin.reflect.KClass

public class CreateQuizCommandHandler (
    private val stateStore: UnitAnswerRepository,
    private val quizService: UnitQuizRepository,
    private val settingsProvider: LevelStateRepository,
): QueryHandler<QuizModeKey> {
    private val commandType = CreateQuizCommandHandler::class.simpleName

    override suspend fun handle(command: QuizModeKey): ObjectResponse<Id> {
        val response: ObjectResponse<Id> = ObjectResponse(command.id)
        return try {
            val tile = settingsProvider.getActiveLevel(command.mode)
            // The quiz builder depends on the requested mode
            val quiz = when (command.mode) {
                    QuizType.EXTENDED -> {
                        val builder = UniqueQuizBuilder()
                        builder.createQuiz(tile, command.mode)
                    }
                    QuizType.OPERATOR_CHOICE -> {
                        val builder = SingleTypeQuizBuilder()
                        builder.createQuiz(tile, command.mode)
                    }
                    else -> {
                        val builder = QuestionBuilder()
                        builder.createQuiz(tile, command.mode)
                    }
                }
            // The quiz is saved before its state record, which points at it through quiz.quizId
            // and starts with three zeros and false.
            stateStore.save(quiz)
            val quizState = QuizState2(
                Id(),
                quiz.quizId,
                command.mode,
                0,
                0,
                0,
                false
            )
            quizService.save(quizState)
            response.value = quiz.quizId
            response.status = QuizModeAction.CONFIRM
            // The built quiz is also returned through the errors list as a QuizMap tied to the
            // request id, alongside the id in value.
            response.errors.add(QuizMap(quiz, command.id))
            response
        } catch(e: Exception) {
            CompositeLogger.INSTANCE.logException(e)
            // Logging comes before the type check, so rethrown exceptions are logged here too.
            when (e) {
                is NoSuchElementException,
                is QuizException,
                is InvalidQuizParameterException,
                is NotEnoughQuestionsException -> {
                    response.status = QuizModeAction.DISMISS
                    response
                }
                else -> throw e
            }
        }
    }

    override fun getType(): KClass<QuizModeKey> {
        return QuizModeKey::class
    }
}
