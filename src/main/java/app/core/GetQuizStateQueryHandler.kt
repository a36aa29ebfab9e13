/*
 * Reads the stored quiz state for the query's quiz type and copies its counters and flags into a
 * QuizResult on a response keyed by the query id. The status tells the outcome: SKIP when no state
 * exists, SUBMIT after the value is filled, and RETRY when the lookup throws ForbiddenException,
 * which is logged first.
 */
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
            // With no state for this type, the response goes back with SKIP and no value set.
            if (state == null) {
                response.status = QuizActionError.SKIP
                return response
            }

            response.value = QuizResult(
                state.quizId,
                state.position,
                state.correctCount,
                state.wrongCount,
                state.enabled,
                state.questionType
            )

            // Alongside the value, the whole state and the query id are added to the response's
            // errors collection.
            response.errors.add(
                QuizStateAttributes(
                    state,
                    query.id
                )
            )
            response.status = QuizActionError.SUBMIT
            return response
        } catch (error: ForbiddenException) {
            CompositeLogger.INSTANCE.logException(error)
            response.status = QuizActionError.RETRY
            return response
        }
    }

    override fun getType(): KClass<QuizTypeState> =
        QuizTypeState::class
}
