/*
 * Robolectric tests of the storage behind MyApplication. Each test takes the app's
 * AppDatabaseHolder, waits in seeded for the level rows, writes through a repository and often
 * simulates a restart with restart before reading back through a new holder. Raw SQL through ids
 * checks row counts and ids directly against the tables. Quizzes are compared through text(), a
 * string of their questions, type and id, so the checks do not depend on how the quiz classes
 * define equals.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import ocos.mathset.app.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Through the app's own wiring: the database and repositories that MyApplication's
 * AppDatabaseHolder builds. A restart is the holder's database closed and a new holder built.
 */
@RunWith(RobolectricTestRunner::class)
class PersistenceTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * The old holder's database is closed here and must not be used again, which is why the tests
     * reassign their holder variable to the returned one.
     */
    private fun restart(holder: AppDatabaseHolder): AppDatabaseHolder {
        holder.getDatabase().close()
        return AppDatabaseHolder(app)
    }

    /**
     * Reads the first column of each row as a Long. The vararg args bind the ? placeholders, as in
     * the question-id query with quizId below.
     */
    private fun ids(holder: AppDatabaseHolder, sql: String, vararg args: Any): List<Long> {
        val cursor = holder.getDatabase().query(sql, args)
        val ids = ArrayList<Long>()
        while (cursor.moveToNext()) ids.add(cursor.getLong(0))
        cursor.close()
        return ids
    }

    /** The level rows are written in the background after the first open; waits for all six before going on. */
    private suspend fun seeded(holder: AppDatabaseHolder): AppDatabaseHolder {
        // Polls up to 200 times with 50 ms pauses, about 10 seconds, until there is at least one
        // row per QuizType. If the rows never appear it returns anyway, and the assertions that
        // follow fail.
        for (i in 0 until 200) {
            if (ids(holder, "SELECT id FROM math_puzzle_level").size >= QuizType.values().size) break
            delay(50)
        }
        return holder
    }

    /**
     * Prints each question's evaluated left side, its operator, its evaluated right side and its
     * evaluated choices, then appends the type name and the id string. Two quizzes count as equal
     * when all of these print the same.
     */
    private fun Quiz.text() = questions.map {
        "${it.solution.left.evaluate()} ${it.solution.operator} ${it.solution.right.evaluate()} ${it.choices.map { c -> c.evaluate() }}"
    } + type.name + quizId.asString()

    /**
     * Each call makes a fresh Id and two questions: 2 + 3 with choices 5 and 6, and 7 × 3 with
     * choices 21, 12 and 9.
     */
    private fun quiz(type: QuizType) = Quiz(Id(), listOf(
        Question(BinaryExpression(Constant(2), Operation.ADDITION, Constant(3)), listOf(Constant(5), Constant(6))),
        Question(BinaryExpression(Constant(7), Operation.MULTIPLY, Constant(3)), listOf(Constant(21), Constant(12), Constant(9)))), type)

    @Test
    fun aNewDatabaseHasOneLevelOneRowPerGame() = runBlocking {
        val holder = seeded(app.getClient())
        // The literal 6 agrees with seeded's wait only while QuizType has six values. Every type's
        // level is expected to start at id 1.
        assertEquals(6, ids(holder, "SELECT id FROM math_puzzle_level").size)
        for (type in QuizType.values()) assertEquals(type.name, 1L, holder.levelStateValue.value.loadAnswer(type).id)
    }

    @Test
    fun aSavedQuizReadsBackEqualAfterARestartWithItsRowIdsAsSeeds() = runBlocking {
        var holder = seeded(app.getClient())
        val quiz = quiz(QuizType.MIXED)
        holder.answerRepository.save(quiz)
        holder = restart(holder)
        val stored = holder.answerRepository.findById(quiz.quizId)
        // The seeds of the read-back questions must equal the ids of their math_puzzle_question
        // rows in ascending order, so the question order also survives the round trip.
        assertEquals(quiz.text(), stored.text())
        assertEquals(ids(holder, "SELECT id FROM math_puzzle_question WHERE quizId = ? ORDER BY id", quiz.quizId.asString()),
            stored.questions.map { it.seed })
    }

    @Test
    fun quizStateIsSavedUpdatedFoundAndDeletedByType() = runBlocking {
        var holder = seeded(app.getClient())
        val states = holder.quizRepository
        val mixed = QuizState2(Id(), Id(), QuizType.MIXED, 0, 0, 0, false)
        val basic = QuizState2(Id(), Id(), QuizType.BASIC, 0, 0, 0, false)
        states.save(mixed)
        states.save(basic)
        // One right and one wrong recordAnswer are made, and enabled is set directly. After update
        // and a restart, the test expects position 1, correctCount 1, wrongCount 1 and enabled
        // true.
        mixed.recordAnswer(true)
        mixed.recordAnswer(false)
        mixed.enabled = true
        states.update(mixed)
        holder = restart(holder)

        val found = holder.quizRepository.findByType(QuizType.MIXED)!!
        assertEquals(listOf<Any>(mixed.stateId, mixed.quizId, 1, 1, 1, true),
            listOf<Any>(found.stateId, found.quizId, found.position, found.correctCount, found.wrongCount, found.enabled))
        // Deleting MIXED must leave BASIC's state, which is checked by its stateId.
        holder.quizRepository.deleteByType(QuizType.MIXED)
        assertNull(holder.quizRepository.findByType(QuizType.MIXED))
        assertEquals(basic.stateId, holder.quizRepository.findByType(QuizType.BASIC)!!.stateId)
    }

    @Test
    fun aLevelWrittenForOneGameIsReadBackAfterARestart() = runBlocking {
        var holder = seeded(app.getClient())
        // A right answer moves MIXED from the seeded level 1 to 2, and that level must survive the
        // restart. BASIC stays at 1, and no level row is added.
        holder.levelStateValue.value.updateLevel(QuizType.MIXED, true)
        holder = restart(holder)
        assertEquals(2L, holder.levelStateValue.value.loadAnswer(QuizType.MIXED).id)
        assertEquals(1L, holder.levelStateValue.value.loadAnswer(QuizType.BASIC).id)
        assertEquals(6, ids(holder, "SELECT id FROM math_puzzle_level").size)
    }

    /** updateLevel wraps around: wrong at level 1 goes to the last tile, right at the last back to 1. */
    @Test
    fun levelsWrapAroundAtBothEnds() = runBlocking {
        val levels = seeded(app.getClient()).levelStateValue.value
        levels.updateLevel(QuizType.MIXED, false)
        // From level 1, a wrong answer gives the last tile, tilesMixed.size, and a right answer
        // there gives 1 again. With 10 tiles, for example, the level goes 1, then 10, then 1.
        assertEquals(LevelStateRepository.tilesMixed.size.toLong(), levels.loadAnswer(QuizType.MIXED).id)
        levels.updateLevel(QuizType.MIXED, true)
        assertEquals(1L, levels.loadAnswer(QuizType.MIXED).id)
    }

    /** Removing a game's quizzes leaves the other games' quizzes; a missing quiz is a ConflictException. */
    @Test
    fun removedOrUnknownQuizzesAreNotFound() = runBlocking {
        val holder = seeded(app.getClient())
        val mixed = quiz(QuizType.MIXED)
        val basic = quiz(QuizType.BASIC)
        holder.answerRepository.save(mixed)
        holder.answerRepository.save(basic)
        holder.answerRepository.removeByType(QuizType.MIXED)
        // findById is a suspend call and assertThrows takes a plain lambda, so each check runs the
        // call inside its own runBlocking.
        assertThrows(ConflictException::class.java) { runBlocking { holder.answerRepository.findById(mixed.quizId) } }
        assertThrows(ConflictException::class.java) { runBlocking { holder.answerRepository.findById(Id()) } }
        // BASIC's quiz must read back unchanged after the MIXED removal.
        assertEquals(basic.text(), holder.answerRepository.findById(basic.quizId).text())
    }
}
