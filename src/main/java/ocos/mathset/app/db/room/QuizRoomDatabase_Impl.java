/*
 * Defines the Room database of the quiz game: five tables for quizzes, their questions, answer
 * options, level rows and per-quiz play state, plus Room's master table that holds the schema
 * hash. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens
 * these tables, and it forwards each lifecycle step to the registered callbacks.
 * createInvalidationTracker names the same five tables for change tracking. Each DAO getter builds
 * its implementation on the first call and returns that same instance afterwards. A schema change
 * has to reach the CREATE TABLE text, the validate columns, the drop, delete and tracker lists,
 * and the version together.
 */
package ocos.mathset.app.db.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.core.Marker;
import app.core.MathPuzzleLevelDao;
import app.core.MathPuzzleLevelDaoImpl;
import app.core.MathPuzzleOptionDao;
import app.core.MathPuzzleOptionDaoImpl;
import app.core.MathPuzzleQuestionDao;
import app.core.MathPuzzleQuestionDaoImpl;
import app.core.MathPuzzleQuizDao_Impl;
import app.core.QuizStateDao;
import app.core.QuizStateDaoImpl;

/**
 * Written by hand on the model of EventRoomDatabase_Impl (no annotation processor): the tables hold
 * the columns the DAO implementations' SQL uses, and the DAO getters return those implementations.
 */
public final class QuizRoomDatabase_Impl extends QuizRoomDatabase {
    /**
     * Each DAO field starts null and is set once by its getter while holding the lock; volatile
     * lets threads that skip the lock see a fully built instance.
     */
    private volatile QuizStateDao _quizStateDao;

    private volatile MathPuzzleLevelDao _mathPuzzleLevelDao;

    private volatile MathPuzzleQuestionDao _mathPuzzleQuestionDao;

    private volatile MathPuzzleOptionDao _mathPuzzleOptionDao;

    /**
     * The field is typed as Marker, the type getQuizDao returns, but it holds a
     * MathPuzzleQuizDao_Impl.
     */
    private volatile Marker _mathPuzzleQuizDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // The two maps are empty, so only the five named tables are tracked; a table left out of
        // this list would not notify its observers when it changes.
        return new InvalidationTracker(this, hashMap, hashMap2, "math_puzzle_quiz", "math_puzzle_question", "math_puzzle_option", "math_puzzle_level", "math_puzzle_quiz_state");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash passed to the callback must equal the identity_hash written into
        // room_master_table by createAllTables; the delegate's version is the database version.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `math_puzzle_quiz` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // quizId is the only column without NOT NULL, so a question may belong to no quiz;
                // onValidateSchema expects that column to be nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `math_puzzle_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first` REAL NOT NULL, `operation` INTEGER NOT NULL, `second` REAL NOT NULL, `quizId` TEXT)");
                // questionId refers to a question row by value only, with no foreign key, so
                // deleting a question leaves its options in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `math_puzzle_option` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` REAL NOT NULL, `questionId` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `math_puzzle_level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `levelId` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `math_puzzle_quiz_state` (`id` TEXT NOT NULL, `quizId` TEXT NOT NULL, `type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `correct` INTEGER NOT NULL, `wrong` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the single row from which Room reads the stored hash when it opens the
                // database.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc57c7ed2ccfab289ba5778eeda55108')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // No table declares a foreign key, so the order of the drops does not matter.
                db.execSQL("DROP TABLE IF EXISTS `math_puzzle_quiz`");
                db.execSQL("DROP TABLE IF EXISTS `math_puzzle_question`");
                db.execSQL("DROP TABLE IF EXISTS `math_puzzle_option`");
                db.execSQL("DROP TABLE IF EXISTS `math_puzzle_level`");
                db.execSQL("DROP TABLE IF EXISTS `math_puzzle_quiz_state`");
                // Callbacks hear of the destructive migration only after every table is gone; Room
                // then recreates the tables through createAllTables.
                if (QuizRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = QuizRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        QuizRoomDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step and removes full-text sync triggers that the
                // migration's table changes could trip over.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored first, so the instance and its invalidation tracker use
                // the opened database before any callback runs.
                QuizRoomDatabase_Impl.this.mDatabase = db;
                QuizRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (QuizRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = QuizRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        QuizRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // DatabaseCallback.onCreate seeds the level rows from here.
                if (QuizRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = QuizRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        QuizRoomDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each table must stay in step with its CREATE TABLE statement above.
                RoomOpenHelper.ValidationResult result = validate(db, "math_puzzle_quiz", "app.core.MathPuzzleQuiz",
                        new TableInfo.Column("id", "TEXT", true, 1, null, 1),
                        new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                // Validation stops at the first table that does not match and reports only that
                // table.
                if (!result.isValid) {
                    return result;
                }
                // In each Column the third argument is the not-null flag and the fourth is the
                // primary-key position, 1 for id and 0 for every other column.
                result = validate(db, "math_puzzle_question", "app.core.MathPuzzleQuestion",
                        new TableInfo.Column("id", "INTEGER", true, 1, null, 1),
                        new TableInfo.Column("first", "REAL", true, 0, null, 1),
                        new TableInfo.Column("operation", "INTEGER", true, 0, null, 1),
                        new TableInfo.Column("second", "REAL", true, 0, null, 1),
                        new TableInfo.Column("quizId", "TEXT", false, 0, null, 1));
                if (!result.isValid) {
                    return result;
                }
                result = validate(db, "math_puzzle_option", "app.core.MathPuzzleOption",
                        new TableInfo.Column("id", "INTEGER", true, 1, null, 1),
                        new TableInfo.Column("number", "REAL", true, 0, null, 1),
                        new TableInfo.Column("questionId", "INTEGER", true, 0, null, 1));
                if (!result.isValid) {
                    return result;
                }
                result = validate(db, "math_puzzle_level", "app.core.MathPuzzleLevel",
                        new TableInfo.Column("id", "INTEGER", true, 1, null, 1),
                        new TableInfo.Column("levelId", "INTEGER", true, 0, null, 1),
                        new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                if (!result.isValid) {
                    return result;
                }
                return validate(db, "math_puzzle_quiz_state", "app.core.QuizState",
                        new TableInfo.Column("id", "TEXT", true, 1, null, 1),
                        new TableInfo.Column("quizId", "TEXT", true, 0, null, 1),
                        new TableInfo.Column("type", "INTEGER", true, 0, null, 1),
                        new TableInfo.Column("position", "INTEGER", true, 0, null, 1),
                        new TableInfo.Column("correct", "INTEGER", true, 0, null, 1),
                        new TableInfo.Column("wrong", "INTEGER", true, 0, null, 1),
                        new TableInfo.Column("isFinished", "INTEGER", true, 0, null, 1));
            }

            // No work is needed after a migration, because validation has already run.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "cc57c7ed2ccfab289ba5778eeda55108");
        Context context = config.context;
        String name = config.name;
        // A null context fails here, before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false);
        // The factory from the configuration builds the actual SQLite helper around the callback
        // above.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    // Compares one table with what the database holds; any difference in columns, foreign keys or
    // indices counts as a mismatch.
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String entity, TableInfo.Column... columns) {
        // Columns are keyed by name, so the order of the varargs does not affect the comparison.
        HashMap<String, TableInfo.Column> columnMap = new HashMap<>(columns.length);
        for (TableInfo.Column column : columns) {
            columnMap.put(column.name, column);
        }
        // The expected table has no foreign keys or indices, so an on-disk index added to any of
        // these tables makes validation fail.
        TableInfo expected = new TableInfo(table, columnMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo existing = TableInfo.read(db, table);
        // For example, if math_puzzle_question.quizId were NOT NULL on disk, its notNull flag
        // would differ from false and the tables would not be equal.
        if (expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // The message names the table and the entity class, then prints the expected and found
        // table layouts.
        return new RoomOpenHelper.ValidationResult(false, table + "(" + entity + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `math_puzzle_quiz`");
            db.execSQL("DELETE FROM `math_puzzle_question`");
            db.execSQL("DELETE FROM `math_puzzle_option`");
            db.execSQL("DELETE FROM `math_puzzle_level`");
            db.execSQL("DELETE FROM `math_puzzle_quiz_state`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and the vacuum run in finally, so they run even when a delete throws.
            super.endTransaction();
            // A full checkpoint writes the write-ahead log back into the main file before the file
            // is compacted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped while a caller
            // still holds an outer transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public QuizStateDao getUserDao() {
        // The first check avoids the lock once the DAO exists; the second stops two threads that
        // both saw null from building two instances.
        if (_quizStateDao == null) {
            synchronized (this) {
                if (_quizStateDao == null) {
                    _quizStateDao = new QuizStateDaoImpl(this);
                }
            }
        }
        return _quizStateDao;
    }

    @Override
    public MathPuzzleLevelDao getSupportDatabase() {
        if (_mathPuzzleLevelDao == null) {
            synchronized (this) {
                if (_mathPuzzleLevelDao == null) {
                    _mathPuzzleLevelDao = new MathPuzzleLevelDaoImpl(this);
                }
            }
        }
        return _mathPuzzleLevelDao;
    }

    @Override
    public MathPuzzleQuestionDao getHistoryDao() {
        if (_mathPuzzleQuestionDao == null) {
            synchronized (this) {
                if (_mathPuzzleQuestionDao == null) {
                    _mathPuzzleQuestionDao = new MathPuzzleQuestionDaoImpl(this);
                }
            }
        }
        return _mathPuzzleQuestionDao;
    }

    @Override
    public MathPuzzleOptionDao getStatsDao() {
        if (_mathPuzzleOptionDao == null) {
            synchronized (this) {
                if (_mathPuzzleOptionDao == null) {
                    _mathPuzzleOptionDao = new MathPuzzleOptionDaoImpl(this);
                }
            }
        }
        return _mathPuzzleOptionDao;
    }

    @Override
    public Marker getQuizDao() {
        // This uses the same double-checked creation as the other getters, so every caller shares
        // one quiz DAO per database instance.
        if (_mathPuzzleQuizDao == null) {
            synchronized (this) {
                if (_mathPuzzleQuizDao == null) {
                    _mathPuzzleQuizDao = new MathPuzzleQuizDao_Impl(this);
                }
            }
        }
        return _mathPuzzleQuizDao;
    }
}
