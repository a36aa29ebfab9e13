/*
 * Adapts QuizStateDao to the QuizRepository contract. Writes copy the first seven components of a
 * QuizState2 into a QuizState entity, and reads convert found entities back with toQuizState.
 * Write methods translate SQLiteException into QuizException or DataException, and lookups return
 * null when the DAO finds no row.
 */
package app.core

import android.database.sqlite.SQLiteException

internal class RoomQuizStateDataSource(
    private val database: QuizStateDao
) : QuizRepository {

    private val logTag =
        RoomQuizStateDataSource::class.simpleName

    override suspend fun save(state: QuizState2?) {
        try {
            // Destructuring relies on the component order of QuizState2 matching the QuizState
            // constructor order. A null state fails here with NullPointerException, which the
            // SQLiteException handler does not catch.
            val (stateId, quizId, type, question,
                player, opponent, finished) = state!!
            database.save(QuizState(
                stateId,
                quizId,
                type,
                question,
                player,
                opponent,
                finished)
            )
        } catch (expected: SQLiteException) {
            throw QuizException(
                expected.message
            )
        }
    }

    /**
     * Delete failures become DataException, while save and update raise QuizException.
     */
    override suspend fun deleteByType(type: QuizType) {
        try {
            database.removeByType(type)
        } catch (expected: SQLiteException) {
            throw DataException(
                expected.message
            )
        }
    }

    override suspend fun delete(state: QuizState2?) {
        try {
            // Only the first component, the state id, is needed to remove the row.
            val (stateId) = state!!
            database.removeById(stateId)
        } catch (expected: SQLiteException) {
            throw DataException(
                expected.message
            )
        }
    }

    override suspend fun update(state: QuizState2?) {
        try {
            val (stateId, quizId, type, question,
                player, opponent, finished) = state!!
            database.update(
                QuizState(
                    stateId,
                    quizId,
                    type,
                    question,
                    player,
                    opponent,
                    finished
                )
            )
        } catch (expected: SQLiteException) {
            throw QuizException(
                expected.message
            )
        }
    }

    override suspend fun findByType(type: QuizType): QuizState2? {
        val quizStateEntity =
            database.findByType(type)
        // A missing row yields null rather than an exception, unlike the level data source.
        return quizStateEntity?.run { toQuizState() }
    }

    override suspend fun findStateById(id: Id): QuizState2? {
        val quizStateEntity =
            database.findById(id)
        return quizStateEntity?.run { toQuizState() }
    }

    /**
     * Delegates to findStateById, so both return the same result for an id.
     */
    override suspend fun findById(id: Id): QuizState2? = findStateById(id)
}
