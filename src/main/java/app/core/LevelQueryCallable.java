/*
 * Runs a prepared single-row level query and maps the first row, if any, to a MathPuzzleLevel, all
 * inside a transaction. findLevelByType and findLevelById both build and bind the query and hand
 * it here. The callable owns the query object: it closes the cursor and releases the query when
 * done, so each instance serves a single call.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public class LevelQueryCallable implements Callable<MathPuzzleLevel> {

    public final MathPuzzleLevelDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public LevelQueryCallable(MathPuzzleLevelDaoImpl dao, RoomSQLiteQuery statement) {

        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public MathPuzzleLevel call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            final MathPuzzleLevel _result;
            final Cursor _cursor = DBUtil.query
                    (this.dao.database, this.statement, false, null);
            try {
                // Missing columns throw here instead of yielding -1, so a table without id,
                // levelId or type fails at once.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                // No matching row gives null, and the transaction is still marked successful.
                if (_cursor.moveToFirst()) {
                    final long _tmpLevelId;
                    _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
                    final QuizType _tmpType;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfType);
                    _tmpType = this.dao.typeConverter.asQuizType(_tmp);
                    _result = new MathPuzzleLevel(_tmpLevelId, _tmpType);
                    // The id is set after construction because the constructor takes only levelId
                    // and type.
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    _result.id = _tmpId;
                } else {
                    _result = null;
                }
                this.dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                statement.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
