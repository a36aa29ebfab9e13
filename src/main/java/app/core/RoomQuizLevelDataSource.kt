/*
 * Adapts MathPuzzleLevelDao rows to AnswerRecord values for the AnswerRepository contract, mapping
 * levelId to id, type to question and the row id to attempts in both directions. Read paths turn
 * lookup failures into ConflictException, while write paths raise QuizException.
 */
package app.core

import android.database.sqlite.SQLiteException

internal class RoomQuizLevelDataSource(
    private val database: MathPuzzleLevelDao
) : AnswerRepository {

    private val logTag =
        RoomQuizLevelDataSource::class.simpleName

    override suspend fun loadAnswer(type: QuizType): AnswerRecord {
        return try {
            val levelEntity = database.findLevelByType(type)
            // The entity id travels in attempts so that save and update can write it back as the
            // entity id.
            AnswerRecord(levelEntity.levelId, levelEntity.type)
                .apply { this.attempts = levelEntity.id }
        } catch (expected: Exception) {
            // Any exception from the lookup is reported as this conflict for the type, not only a
            // missing row.
            throw ConflictException(
                "No level entity found for type => [$type]"
            )
        }
    }

    override suspend fun saveAnswer(type: QuizType) {
        // Rows of this type are removed before the fresh record with id 1 is written.
        database.removeLevelByType(type)
        save(AnswerRecord(1, type))
    }

    override suspend fun save(record: AnswerRecord) {
        try {
            val levelEntity =
                MathPuzzleLevel(record.id, record.question)
                    .apply { this.id = record.attempts }
            database.saveLevel(levelEntity)
        } catch (expected: Exception) {
            // Every failure here becomes QuizException, unlike update, which converts only
            // SQLiteException.
            throw QuizException(
                expected.message
            )
        }
    }

    override suspend fun findById(id: Long): AnswerRecord {
        val levelEntity = database.findLevelById(id) ?: throw ConflictException("No level entity found for id => [$id]")
        return AnswerRecord(levelEntity.levelId, levelEntity.type).apply { this.attempts = levelEntity.id }
    }

    override suspend fun delete(record: AnswerRecord) {
        // Removes by the record's type rather than its row id, so every level of that type goes.
        database.removeLevelByType(record.question)
    }

    override suspend fun update(record: AnswerRecord) {
        try {
            val levelEntity =
                MathPuzzleLevel(record.id, record.question)
                    .apply { id = record.attempts }
            database.updateLevel(levelEntity)
        } catch (expected: SQLiteException) {
            throw QuizException(
                expected.message
            )
        }
    }
}
