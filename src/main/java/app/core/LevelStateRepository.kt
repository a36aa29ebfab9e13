/*
 * Adds per-QuizType level tracking on top of a delegate AnswerRepository. The id of a stored
 * AnswerRecord is the current level, and that id must match a tile id in a fixed tile list for the
 * record's type. getActiveLevel and updateLevel both go through getOrCreatePuzzleLevel. It loads
 * the record, and if the record is missing or has no matching tile, it has the delegate save a new
 * one and reloads it. The remaining repository methods pass straight through to the delegate.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LevelStateRepository(val delegate: AnswerRepository):AnswerRepository {
    val logTag = LevelStateRepository::class.java.simpleName

    /**
     * Tile lists are built once and shared by every instance. levelTiles maps six quiz types to
     * them, and findTile and updateLevel read it with !!, so a type not in this map throws
     * NullPointerException.
     */
    companion object {
        @JvmField val tilesBasic = QuizTileGenerator.createTiles(4)
        @JvmField val tilesMultipleChoice = QuizTileGenerator.createTiles(4)
        @JvmField val tilesExtended = QuizTileGenerator.createTiles(6)
        @JvmField val tilesExtendedMixed = QuizTileGenerator.createTiles(6)
        @JvmField val tilesMixed = QuizTileGenerator.createTiles(4)
        @JvmField val tilesOperatorChoice = QuizTileGenerator.createTiles(4)

        @JvmField val levelTiles = mapOf(QuizType.BASIC to tilesBasic, QuizType.MULTIPLE_CHOICE to tilesMultipleChoice,
                QuizType.EXTENDED to tilesExtended, QuizType.EXTENDED_MIXED to tilesExtendedMixed,
                QuizType.MIXED to tilesMixed, QuizType.OPERATOR_CHOICE to tilesOperatorChoice)
    }

    override suspend fun saveAnswer(type: QuizType) {
        delegate.saveAnswer(type)
    }

    /**
     * A ConflictException from the lookup becomes QuizFetchException. Any other failure from
     * getOrCreatePuzzleLevel or findTile propagates unchanged.
     */
    suspend fun getActiveLevel(type: QuizType):QuizTile{
        try {
            val level = getOrCreatePuzzleLevel(type)
            return findTile(level)
        }
        catch (ce: ConflictException) {
            // handled by the failure below
        }
        throw QuizFetchException("could not get active level for type => [$type]")
    }

    suspend fun getOrCreatePuzzleLevel(type: QuizType): AnswerRecord {
        var ar:AnswerRecord? = null
        // runs in its own scope, so a failure inside is not rethrown here
        val job = CoroutineScope(Job()).launch {
            try {
                val level = loadAnswer(type)
                findTile(level)
                ar = level
            }
            catch (e:Exception){
                when(e) {
                    is QuizFetchException,
                    is ConflictException -> {
                        delegate.saveAnswer(type)
                        ar = loadAnswer(type)
                    }
                    else -> throw e
                }
            }
        }
        job.join()
        // ar stays null whenever the launched block failed, including the rethrown case, and that
        // null becomes QuizFetchException here.
        return ar ?: throw QuizFetchException("could not get or create level for type => [$type]")
    }

    /**
     * Looks up the tile list by the record's question type. first throws NoSuchElementException
     * when no tile id equals the record id, and that is reported as QuizFetchException.
     */
    fun findTile(record:AnswerRecord) =
            try {
                levelTiles[record.question]!!.first { levelTile -> levelTile.id == record.id }
            }
            catch (e: NoSuchElementException) {
                throw QuizFetchException("level [${record.id}] not found in levels[${record.question}")
            }

    suspend fun updateLevel(type: QuizType, correct:Boolean) {
        try {
            val record = getOrCreatePuzzleLevel(type)
            // For a list of 4 tiles, level 4 answered correctly gives 5, which wraps to 1. Level 1
            // answered wrongly gives 0, which wraps to 4.
            var current = record.id + if(correct) 1 else -1
            val max = levelTiles[type]!!.size.toLong()
            if(current > max) {
                current = 1
            }
            if(current < 1) {
                current = max
            }
            // The new record keeps the question type and copies attempts from the old record.
            val updatedRecord = AnswerRecord(current, record.question).also { it.attempts = record.attempts }
            delegate.update(updatedRecord)
        }
        catch (ce:ConflictException) {
            throw QuizFetchException("update level failed")
        }
    }

    override suspend fun loadAnswer(type: QuizType): AnswerRecord {
        return delegate.loadAnswer(type)
    }

    override suspend fun update(answerRecord: AnswerRecord) {
        delegate.update(answerRecord)
    }

    override suspend fun findById(id: Long): AnswerRecord {
        return delegate.findById(id)
    }

    override suspend fun save(answerRecord: AnswerRecord) {
        delegate.save(answerRecord)
    }

    override suspend fun delete(answerRecord: AnswerRecord) {
        delegate.delete(answerRecord)
    }
}
