/*
 * Removes quiz data of the requested type from both repositories and reports the outcome in a
 * response keyed by the command id: NEXT on success, PREVIOUS when either removal throws a
 * DataException.
 */
package app.core

import kotlin.reflect.KClass

public class ClearQuizCommandHandler(
    private val stateStore: UnitAnswerRepository,
    private val quizService: UnitQuizRepository
): QueryHandler<QuizTypeKey> {
    private val commandType = ClearQuizCommandHandler::class.simpleName

    override suspend fun handle(command: QuizTypeKey): ObjectResponse<Any> {
        val response: ObjectResponse<Any> = ObjectResponse(command.id)
        try {
            quizService.deleteByType(command.quizType)
            // This runs only after quizService.deleteByType returns, so a DataException there
            // leaves stateStore untouched.
            stateStore.removeByType(command.quizType)
            response.status = QuizTypeAction.NEXT
        } catch (e: DataException) {
            CompositeLogger.INSTANCE.logException(e)
            response.status = QuizTypeAction.PREVIOUS
        }
        return response
    }

    override fun getType(): KClass<QuizTypeKey> {
        return QuizTypeKey::class
    }

}
