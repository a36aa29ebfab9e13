package app.core

import android.database.sqlite.SQLiteException

internal class RoomQuizStateDataSource(
    private val database: QuizStateDao
) : QuizRepository {

    private val logTag =
        RoomQuizStateDataSource::class.simpleName

    override suspend fun add(state: QuizState?) {
        try {
            // Destructuring follows QuizState's component order. Reordering its properties would
            // silently write values into the wrong columns. A null state throws
            // NullPointerException, which escapes unwrapped.
            val (stateId, quizId, type, question,
                player, opponent, finished) = state!!
            // player is stored as correct, opponent as wrong, and question as position. update
            // uses the same mapping.
            database.save(QuizStateEntity(
                stateId = stateId,
                quizId = quizId,
                type = type,
                correct = player,
                wrong = opponent,
                position = question,
                finished = finished)
            )
        } catch (expected: SQLiteException) {
            throw QuizException(
                message = expected.message
            )
        }
    }

    /**
     * Delete failures become DataException, while add and update raise QuizException.
     */
    override suspend fun deleteQuizStateByType(type: QuizType) {
        try {
            database.removeByType(type)
        } catch (expected: SQLiteException) {
            throw DataException(
                message = expected.message
            )
        }
    }

    override suspend fun delete(state: QuizState?) {
        try {
            val (stateId) = state!!
            database.removeById(stateId)
        } catch (expected: SQLiteException) {
            throw DataException(
                message = expected.message
            )
        }
    }

    override suspend fun update(state: QuizState?) {
        try {
            val (stateId, quizId, type, question,
                player, opponent, finished) = state!!
            database.update(
                QuizStateEntity(
                    stateId = stateId,
                    quizId = quizId,
                    type = type,
                    correct = player,
                    wrong = opponent,
                    position = question,
                    finished = finished
                )
            )
        } catch (expected: SQLiteException) {
            throw QuizException(
                message = expected.message
            )
        }
    }

    /**
     * These lookups are not wrapped: no matching row yields null, and SQLite errors propagate as
     * thrown.
     */
    override suspend fun findLastQuizState(type: QuizType): QuizState? {
        val quizStateEntity =
            database.findByType(type)
        return quizStateEntity?.run { toQuizState() }
    }

    override suspend fun findQuizStateForQuiz(id: Id): QuizState? {
        val quizStateEntity =
            database.findById(id)
        return quizStateEntity?.run { toQuizState() }
    }
}
