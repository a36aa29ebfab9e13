package app.core

import kotlin.reflect.KClass

class GetQuizStateQueryHandler(
    val dispatcher: UnitQuizRepository,
) : CommandHandler<QuizTypeState> {

    val key = GetQuizStateQueryHandler::class.simpleName

    override suspend fun handle(query: QuizTypeState): ObjectResponse<QuizResult> {
        val response: ObjectResponse<QuizResult> = ObjectResponse(query.id)
        try {
            val state = dispatcher.findByType(query.type)
            if (state == null) {
                response.addError(QuizActionError.SKIP)
                return response
            }

            response.setValue(QuizResult(
                state.quizId,
                state.position,
                state.correctCount,
                state.wrongCount,
                state.enabled,
                state.questionType
            ))

            response.errors.add(
                QuizStateAttributes(
                    state,
                    query.id
                )
            )
            // The value and attributes are filled in only when a state exists; the SKIP path
            // returns neither.
            response.addError(QuizActionError.SUBMIT)
            return response
        } catch (error: ForbiddenException) {
            // Only ForbiddenException becomes a RETRY response; any other exception leaves this
            // method.
            CompositeLogger.INSTANCE.logException(error)
            response.addError(QuizActionError.RETRY)
            return response
        }
    }

    override fun getType(): KClass<QuizTypeState> =
        QuizTypeState::class
}
