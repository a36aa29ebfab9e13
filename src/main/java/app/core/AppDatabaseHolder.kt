package app.core

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ocos.cqrs.app.db.events.EventRoomDatabase
import ocos.cqrs.app.db.events.RoomEventStore
import ocos.mathset.app.db.room.QuizRoomDatabase

/**
 * The app's services, built on first use and kept for the life of the process; MyApplication
 * creates it lazily and screens reach it through MyApplication.getClient().
 */
class AppDatabaseHolder(val context: Context) {

    /** Background work of the app (database priming, database seeding). */
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * INSTANCE is set as soon as the database is built, before its first open, so that
     * DatabaseCallback.onCreate finds it and seeds the level rows.
     */
    private val roomDatabase: QuizRoomDatabase by lazy {
        Room.databaseBuilder(context, QuizRoomDatabase::class.java, DATABASE_NAME)
            .addCallback(QuizRoomDatabase.Companion.DatabaseCallback(ioScope))
            .build()
            .also { QuizRoomDatabase.INSTANCE = it }
    }

    private val quizDataSource: QuizDataSource by lazy {
        RoomQuizDataSource(getDatabase().getQuizDao(), getDatabase().getHistoryDao(), getDatabase().getStatsDao())
    }

    private val stateDataSource: QuizRepository by lazy { RoomQuizStateDataSource(getDatabase().getUserDao()) }

    private val levelDataSource: AnswerRepository by lazy { RoomQuizLevelDataSource(getDatabase().getSupportDatabase()) }

    val answerRepository: UnitAnswerRepository by lazy { UnitAnswerRepository(quizDataSource) }

    val quizRepository: UnitQuizRepository by lazy { UnitQuizRepository(stateDataSource) }

    @JvmField
    val levelStateValue: Lazy<LevelStateRepository> = lazy { LevelStateRepository(levelDataSource) }

    /** The domain events' store, in a database of its own. */
    private val eventDatabase: EventRoomDatabase by lazy {
        Room.databaseBuilder(context, EventRoomDatabase::class.java, EVENT_DATABASE_NAME).build()
    }

    val eventPublisher: EventPublisher by lazy { EventPublisher(RoomEventStore(eventDatabase)) }

    val gameModule: GameModule by lazy {
        GameModule(eventPublisher, answerRepository, quizRepository, levelStateValue.value)
    }

    val messageBus: MessageBus by lazy { MessageBus(gameModule) }

    val settings: GameSettings2 by lazy { GameSettings2(context) }

    @JvmField
    val sessionValue: Lazy<UserSession> = lazy { UserSession(context, settings) }

    val provider: SdkProvider by lazy { AdSdkProvider() }

    /** Replaced by MainActivity.applyConfig once the consent is known; until then not personalised. */
    @JvmField
    var syncConfig: SyncSettings = SyncSettings(true, false, true, false)

    @JvmField
    val remoteConfigStore: Lazy<RemoteConfigStore> = lazy { RemoteConfigStore(context, 0L) }

    fun getDatabase(): QuizRoomDatabase = roomDatabase

    companion object {

        /** The names are not in the code. */
        const val DATABASE_NAME = "math_puzzle_database"

        const val EVENT_DATABASE_NAME = "events_database"
    }
}
