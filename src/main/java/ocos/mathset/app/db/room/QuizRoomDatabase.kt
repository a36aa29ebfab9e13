/*
 * Room database over question, level, option, quiz and quiz-state entities, exposing five DAO
 * accessors and a companion that holds a shared instance. When Room first creates the database
 * file, DatabaseCallback launches an IO coroutine that seeds one level row per quiz type through
 * populateDatabase, but only if INSTANCE is already set at that moment.
 */
package ocos.mathset.app.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.Marker
import app.core.MathPuzzleLevel
import app.core.MathPuzzleLevelDao
import app.core.MathPuzzleOption
import app.core.MathPuzzleOptionDao
import app.core.MathPuzzleQuestion
import app.core.MathPuzzleQuestionDao
import app.core.MathPuzzleQuiz
import app.core.QuizState
import app.core.QuizStateDao
import app.core.QuizType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(entities = [

    MathPuzzleQuestion::class,
    MathPuzzleLevel::class,
    MathPuzzleOption::class,
    MathPuzzleQuiz::class,
    QuizState::class
],

    version = 4,

    exportSchema = false)

abstract class QuizRoomDatabase : RoomDatabase() {

        abstract fun getUserDao(): QuizStateDao

        abstract fun getSupportDatabase(): MathPuzzleLevelDao

        abstract fun getHistoryDao(): MathPuzzleQuestionDao

        abstract fun getStatsDao(): MathPuzzleOptionDao

        abstract fun getQuizDao(): Marker

    companion object {

        val TAG = QuizRoomDatabase::class.simpleName

        @Volatile
        var INSTANCE: QuizRoomDatabase? = null

        suspend fun populateDatabase(puzzleLevelDao: MathPuzzleLevelDao) {

            // One level entry per quiz type

            val mathPuzzleLevels = arrayOf(

                MathPuzzleLevel(1L, QuizType.BASIC),
                MathPuzzleLevel(1L, QuizType.MULTIPLE_CHOICE),
                MathPuzzleLevel(1L, QuizType.EXTENDED),
                MathPuzzleLevel(1L, QuizType.EXTENDED_MIXED),
                MathPuzzleLevel(1L, QuizType.MIXED),
                MathPuzzleLevel(1L, QuizType.OPERATOR_CHOICE)
            )

            puzzleLevelDao.insertAll(mathPuzzleLevels)
        }

        class DatabaseCallback(val scope: CoroutineScope) : RoomDatabase.Callback() {

            override fun onCreate(db: SupportSQLiteDatabase) {

                // If INSTANCE is still null when Room fires onCreate, the let block is skipped and
                // no level rows are inserted.
                INSTANCE?.let { database ->

                    scope.launch(Dispatchers.IO) {

                        populateDatabase(database.getSupportDatabase())
                    }
                }

            }
        }
    }
}
