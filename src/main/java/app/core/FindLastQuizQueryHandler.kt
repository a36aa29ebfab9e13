package app.core

import kotlin.reflect.KClass

public class FindLastQuizQueryHandler(
    private val quizService: UnitQuizRepository
): AppQueryHandler<QuizResultParams> {
    private val commandType = FindLastQuizQueryHandler::class.simpleName

    override suspend fun handle(command: QuizResultParams): QueryResponse<Id> {
        val response: QueryResponse<Id> = QueryResponse(id = command.id)
        try {
            quizService.findByType(command.params)
                .run {
                    // A missing quiz is NOT_FOUND, not FAILURE; callers can tell "none yet" apart
                    // from an error.
                    if (this != null) {
                        response.value = this.QUIZ_ID
                        response.status = FindLastQuizResult.SUCCESS
                    } else
                        response.status = FindLastQuizResult.NOT_FOUND
                }
        } catch (e: ForbiddenException) {
            CompositeLogger.logException(e)
            response.status = FindLastQuizResult.FAILURE
        }
        return response
    }

    override fun getType(): KClass<QuizResultParams> {
        return QuizResultParams::class
    }
}
