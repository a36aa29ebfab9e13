package app.core

import java.util.NoSuchElementException
import kotlin.reflect.KClass

public class CreateQuizCommandHandler (
    private val stateStore: UnitAnswerRepository,
    private val quizService: UnitQuizRepository,
    private val settingsProvider: LevelStateRepository,
): AppResponseHandler<QuizModeKey> {
    private val commandType = CreateQuizCommandHandler::class.simpleName

    override suspend fun handle(command: QuizModeKey): ObjectResponse<Id> {
        val response: ObjectResponse<Id> = ObjectResponse(id = command.id)
        return try {
            val tile = settingsProvider.getTile(command.mode)
            // The quiz builder depends on the requested mode
            val quiz = when (command.mode) {
                    QuizMode.Test -> {
                        val builder = UniqueQuizBuilder()
                        builder.createQuiz(tile, command.mode)
                    }
                    QuizMode.Drill -> {
                        val builder = SingleTypeQuizBuilder()
                        builder.createQuiz(tile, command.mode)
                    }
                    else -> {
                        val builder = QuestionBuilder()
                        builder.createQuiz(tile, command.mode)
                    }
                }
            // The quiz is saved before its state; if the state save then throws, the saved quiz is
            // not removed.
            stateStore.save(quiz)
            // A new state always starts with zero steps, questions and correct answers, and is not
            // passed.
            val quizState = QuizState2(
                id = Id(),
                quizId = quiz.quizId,
                type = command.mode,
                StepNum = 0,
                QuestionNum = 0,
                CorrectNum = 0,
                Pass = false
            )
            quizService.save(quizState)
            response.value = quiz.quizId
            response.status = CreateQuizResult.SUCCESS
            response.errors.add(QuizMap(quiz, command.id))
            response
        } catch(e: Exception) {
            CompositeLogger.logException(e)
            when (e) {
                is NoSuchElementException,
                is QuizException,
                is InvalidQuizParameterException,
                is NotEnoughQuestionsException -> {
                    response.status = CreateQuizResult.FAILURE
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
