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
                    // A missing quiz is EMPTY, not RETRY; callers can tell "none yet" apart
                    // from an error.
                    if (this != null) {
                        response.setValue(this.quizId)
                        response.addError(QuizResultCode.RESULT)
                    } else
                        response.addError(QuizResultCode.EMPTY)
                }
        } catch (e: ForbiddenException) {
            CompositeLogger.INSTANCE.logException(e)
            response.addError(QuizResultCode.RETRY)
        }
        return response
    }

    override fun getType(): KClass<QuizResultParams> {
        return QuizResultParams::class
    }
}
