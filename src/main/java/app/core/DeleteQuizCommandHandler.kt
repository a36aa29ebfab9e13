/*
 * Deletes the quiz with id command.first from stateStore and its state record from quizService,
 * answering under the request id in command.second. On success the status is RESULT and the
 * deleted quiz comes back as a QuizQuestionsBody in the errors list. DataException,
 * ConflictException or QuizError give NOT_FOUND, and other exceptions are logged and rethrown.
 */
package app.core

import kotlin.reflect.KClass

public class DeleteQuizCommandHandler(
    private val stateStore: UnitAnswerRepository,
    private val quizService: UnitQuizRepository
): QueryHandler<QuizSessionParams> {
    private val commandType = DeleteQuizCommandHandler::class.simpleName

    override suspend fun handle(command: QuizSessionParams): ObjectResponse<Id> {
        val response: ObjectResponse<Id> = ObjectResponse(command.second)
        try {
            // run deletes the found quiz but still yields it, so it can be sent back in the
            // response.
            val quiz = stateStore.findById(command.first).run {
                stateStore.delete(this)
                this
            }
            // A missing state raises QuizError, which becomes NOT_FOUND, though the quiz has already
            // been deleted.
            quizService.findById(command.first)
                ?.run {quizService.delete(this)}
                ?:throw QuizError("Could not find quiz state for quiz type")
            response.status = QuizIdCode.RESULT
            response.errors.add(QuizQuestionsBody(quiz, command.second))
        } catch (e: Exception) {
            CompositeLogger.INSTANCE.logException(e)
            when (e) {
                is DataException,
                is ConflictException,
                is QuizError -> response.status = QuizIdCode.NOT_FOUND
                else -> throw e
            }
        }
        return response
    }

    override fun getType(): KClass<QuizSessionParams> {
       return QuizSessionParams::class
    }
}
