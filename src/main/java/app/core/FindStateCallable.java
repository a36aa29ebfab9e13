/*
 * Runs a prepared quiz-state query inside a transaction and maps at most its first row to a
 * QuizState, converting the id text columns and the integer type column back through the DAO's
 * converters. The DAO's findByType and findById both hand it their bound query. The query is
 * released when call finishes, so each instance can be called only once.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class FindStateCallable implements Callable<QuizState> {
    public final QuizStateDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FindStateCallable(QuizStateDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public QuizState call() {
        dao.__db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
            try {
                // Each column lookup throws if the result set lacks that name, so a schema
                // mismatch fails before any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
                final int _cursorIndexOfWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong");
                final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
                final QuizState _result;
                // Only the first row is mapped and any extra rows are ignored; the DAO's queries
                // already limit results to one.
                if(_cursor.moveToFirst()) {
                    final Id _tmpId;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfId);
                    _tmpId = dao.__idCoverter.asId(_tmp);
                    final Id _tmpQuizId;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfQuizId);
                    _tmpQuizId = dao.__idCoverter.asId(_tmp_1);
                    final QuizType _tmpType;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                    _tmpType = dao.__typeConverter.asQuizType(_tmp_2);
                    final int _tmpPosition;
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                    final int _tmpCorrect;
                    _tmpCorrect = _cursor.getInt(_cursorIndexOfCorrect);
                    final int _tmpWrong;
                    _tmpWrong = _cursor.getInt(_cursorIndexOfWrong);
                    final boolean _tmpIsFinished;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsFinished);
                    // Stored as an integer flag: 0 maps to false, and any other value, such as 1,
                    // maps to true.
                    _tmpIsFinished = _tmp_3 != 0;
                    _result = new QuizState(_tmpId,_tmpQuizId,_tmpType,_tmpPosition,_tmpCorrect,_tmpWrong,_tmpIsFinished);
                } else {
                    // No matching row yields null rather than an exception.
                    _result = null;
                }
                dao.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Returns the query to Room's shared pool, so its bindings must not be touched
                // afterwards.
                query.release();
            }
        } finally {
            // Commits only if setTransactionSuccessful ran, so a mapping failure rolls back.
            dao.__db.endTransaction();
        }
    }
}
