package app.core

import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import ocos.cqrs.app.db.events.EventRoomDatabase
import ocos.cqrs.app.db.events.RoomEventStore
import ocos.mathset.app.db.room.QuizRoomDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersistenceTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open(): QuizRoomDatabase =
        Room.databaseBuilder(context, QuizRoomDatabase::class.java, "persistence-test.db")
            .addCallback(QuizRoomDatabase.Companion.DatabaseCallback(CoroutineScope(Dispatchers.IO)))
            .build().also { QuizRoomDatabase.INSTANCE = it }

    private fun Quiz.text() = questions.map {
        "${it.solution.left.evaluate()} ${it.solution.operator} ${it.solution.right?.evaluate()} ${it.choices.map { c -> c.evaluate() }}"
    } + type.name + quizId.asString()

    @Test
    fun quizzesStatesAndLevelsAreStoredAndSurviveReopening() = runBlocking {
        var db = open()
        assertNull(db.getUserDao().findByType(QuizType.BASIC))
        delay(1000)
        val levels = LevelStateRepository(RoomQuizLevelDataSource(db.getSupportDatabase()))
        for (type in QuizType.values()) assertEquals(1L, levels.loadAnswer(type).id)
        levels.updateLevel(QuizType.MIXED, true)

        val quizzes = UnitAnswerRepository(RoomQuizDataSource(db.getQuizDao(), db.getHistoryDao(), db.getStatsDao()))
        val quiz = Quiz(Id(), listOf(
            Question(BinaryExpression(Constant(2), Operation.ADDITION, Constant(3)), listOf(Constant(5), Constant(6))),
            Question(BinaryExpression(Constant(7), Operation.MULTIPLY, Constant(3)), listOf(Constant(21), Constant(9)))), QuizType.MIXED)
        quizzes.save(quiz)
        val states = UnitQuizRepository(RoomQuizStateDataSource(db.getUserDao()))
        val state = QuizState2(Id(), quiz.quizId, QuizType.MIXED, 0, 0, 0, false)
        states.save(state)
        state.recordAnswer(true)
        state.recordAnswer(false)
        states.update(state)
        db.close()

        db = open()
        val stored = UnitAnswerRepository(RoomQuizDataSource(db.getQuizDao(), db.getHistoryDao(), db.getStatsDao()))
        assertEquals(quiz.text(), stored.findById(quiz.quizId).text())
        assertEquals(2L, LevelStateRepository(RoomQuizLevelDataSource(db.getSupportDatabase())).loadAnswer(QuizType.MIXED).id)
        val storedStates = UnitQuizRepository(RoomQuizStateDataSource(db.getUserDao()))
        val found = storedStates.findByType(QuizType.MIXED)!!
        assertEquals(listOf(1, 1, 1), listOf(found.position, found.correctCount, found.wrongCount))

        storedStates.deleteByType(QuizType.MIXED)
        assertNull(storedStates.findByType(QuizType.MIXED))
        stored.removeByType(QuizType.MIXED)
        assertThrows(ConflictException::class.java) { runBlocking { stored.findById(quiz.quizId) } }
        db.close()
    }

    @Test
    fun eachEventOfARequestIsARowOfTheEventTable() = runBlocking {
        val db = Room.databaseBuilder(context, EventRoomDatabase::class.java, "events-test.db").build()
        val state = QuizState2(Id(), Id(), QuizType.BASIC, 0, 0, 0, false)
        RoomEventStore(db).append(listOf(QuizStateAttributes(state, Id()), QuizStateAttributes(state, Id())))
        val cursor = db.query("SELECT event FROM events_table", arrayOf())
        assertEquals(2, cursor.count)
        cursor.close()
        db.close()
    }
}
