/*
 * Room-backed store for quiz-state rows. The constructor builds insert and update adapters and two
 * shared delete statements over one RoomDatabase, and each public method wraps the matching
 * callable in CoroutinesRoom.execute. The callables reach the database, adapters, statements and
 * converters through this object's public fields. In every query, ids are stored as converter
 * strings and types as converter longs.
 */
package app.core;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizStateDaoImpl implements QuizStateDao {
    // Shared by all the callables for their transactions and queries.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<QuizState> __insertionAdapterOfQuizState;

    public final EntityDeletionOrUpdateAdapter<QuizState> __updateAdapterOfQuizState;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllByType;

    public final StringWrapperFactory __idCoverter = new StringWrapperFactory();

    public final QuizTypeConverter __typeConverter = new QuizTypeConverter();

    public QuizStateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // bind must fill placeholders 1 to 7 in the same order as the column list in createQuery,
        // so the two must change together.
        this.__insertionAdapterOfQuizState = new EntityInsertionAdapter<QuizState>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `math_puzzle_quiz_state` (`id`,`quizId`,`type`,`position`,`correct`,`wrong`,`isFinished`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizState entity) {
                String _tmp = __idCoverter.asString(entity.stateId);
                stmt.bindString(1, _tmp);
                String _tmp_1 = __idCoverter.asString(entity.quizId);
                stmt.bindString(2, _tmp_1);
                long _tmp_2=__typeConverter.asLong(entity.type);
                stmt.bindLong(3, _tmp_2);
                final long _tmp_3 = entity.position;
                stmt.bindLong(4, _tmp_3);
                final long _tmp_4 = entity.correct;
                stmt.bindLong(5, _tmp_4);
                final long _tmp_5 = entity.wrong;
                stmt.bindLong(6, _tmp_5);
                // Booleans are stored as integers, 1 for finished and 0 otherwise, which matches
                // the != 0 check in FindStateCallable.
                final int _tmp_6 = entity.isFinished ? 1 : 0;
                stmt.bindLong(7, _tmp_6);
            }
        };
        this.__updateAdapterOfQuizState = new EntityDeletionOrUpdateAdapter<QuizState>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE resolves a constraint conflict caused by the new values by replacing
                // the conflicting row instead of failing.
                return "UPDATE OR REPLACE `math_puzzle_quiz_state` SET `id` = ?,`quizId` = ?,`type` = ?,`position` = ?,`correct` = ?,`wrong` = ?,`isFinished` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizState entity) {
                String _tmp = __idCoverter.asString(entity.stateId);
                stmt.bindString(1, _tmp);
                String _tmp_1 = __idCoverter.asString(entity.quizId);
                stmt.bindString(2, _tmp_1);
                long _tmp_2=__typeConverter.asLong(entity.type);
                stmt.bindLong(3, _tmp_2);
                final long _tmp_3 = entity.position;
                stmt.bindLong(4, _tmp_3);
                final long _tmp_4 = entity.correct;
                stmt.bindLong(5, _tmp_4);
                final long _tmp_5 = entity.wrong;
                stmt.bindLong(6, _tmp_5);
                final int _tmp_6 = entity.isFinished ? 1 : 0;
                stmt.bindLong(7, _tmp_6);
                // Placeholder 8 is the WHERE id, taken from stateId again, so the row is found by
                // that id.
                String _tmp_7 = __idCoverter.asString(entity.stateId);
                stmt.bindString(8, _tmp_7);
            }
        };
        // Shared statements are compiled once and handed out by acquire, so every callable must
        // release them after use.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM math_puzzle_quiz_state WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllByType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM math_puzzle_quiz_state WHERE type = ?";
                return _query;
            }
        };
        new AtomicBoolean(false);
    }

    public Object findByType(final QuizType type, Continuation<? super QuizState> continuation) {
        // When several rows share a type, LIMIT 1 keeps whichever row SQLite returns first.
        final String _sql = "SELECT * FROM math_puzzle_quiz_state WHERE type =? LIMIT 1";
        // A pooled query with one argument slot; FindStateCallable releases it after reading.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        long _tmp=__typeConverter.asLong(type);
        _statement.bindLong(_argIndex, _tmp);
        // true makes Room run the callable on its transaction executor, and the callable also
        // opens its own transaction.
        return CoroutinesRoom.execute(__db, true, new FindStateCallable(this, _statement), continuation);
    }

    public Object findById(final Id quizId, Continuation<? super QuizState> continuation) {
        final String _sql = "SELECT * FROM math_puzzle_quiz_state WHERE quizId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The quizId is bound as its converter string, the same form the adapters write.
        _statement.bindString(1, __idCoverter.asString(quizId));
        return CoroutinesRoom.execute(__db, true, new FindStateCallable(this, _statement), continuation);
    }

    public Object save(final QuizState state, Continuation<? super Unit> continuation) {
        // Uses the INSERT OR REPLACE adapter, so saving an existing id overwrites that row.
        return CoroutinesRoom.execute(__db, true, new InsertStateCallable(this, state), continuation);
    }

    public Object update(final QuizState state, Continuation<? super Unit> continuation) {
        // Matches rows by stateId; a missing row changes nothing and still returns Unit.
        return CoroutinesRoom.execute(__db, true, new UpdateStateCallable(this, state), continuation);
    }

    public Object removeById(final Id id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new DeleteStateByIdCallable(this, id), continuation);
    }

    public Object removeByType(final QuizType type, Continuation<? super Unit> continuation) {
        // Removes every row of the type, not only the single row findByType returns.
        return CoroutinesRoom.execute(__db, true, new DeleteStatesByTypeCallable(this, type), continuation);
    }
}
