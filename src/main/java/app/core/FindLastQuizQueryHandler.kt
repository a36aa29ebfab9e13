/*
 * Looks up the quiz of the requested type in quizService and returns its id with status RESULT, or
 * EMPTY when none is found.
 */
package app.core

import kotlin.reflect.KClass

public class FindLastQuizQueryHandler(
    private val quizService: UnitQuizRepository
): CommandHandler<QuizResultParams> {
    private val commandType = FindLastQuizQueryHandler::class.simpleName

    override suspend fun handle(command: QuizResultParams): ObjectResponse<Id> {
        val response: ObjectResponse<Id> = ObjectResponse(command.id)
        try {
            quizService.findByType(command.params)
                .run {
                    // A null lookup result means no quiz of that type, so value is not assigned.
                    if (this != null) {
                        response.value = this.quizId
                        response.status = QuizResultCode.RESULT
                    } else
                        response.status = QuizResultCode.EMPTY
                }
        } catch (e: ForbiddenException) {
            // Only ForbiddenException is caught, giving RETRY, and any other exception propagates
            // to the caller.
            CompositeLogger.INSTANCE.logException(e)
            response.status = QuizResultCode.RETRY
        }
        return response
    }

    override fun getType(): KClass<QuizResultParams> {
        return QuizResultParams::class
    }
}
