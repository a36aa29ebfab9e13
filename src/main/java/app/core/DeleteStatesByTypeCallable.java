/*
 * Deletes every quiz-state row of one type. It binds the type's numeric converter value into the
 * DAO's shared statement and commits only if the delete runs without throwing.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteStatesByTypeCallable implements Callable<Unit> {
    public final QuizType type;

    public final QuizStateDaoImpl dao;

    public DeleteStatesByTypeCallable(QuizStateDaoImpl dao, QuizType type) {
        this.dao = dao;
        this.type = type;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAllByType.acquire();
        int _argIndex = 1;
        long _tmp=dao.__typeConverter.asLong(type);
        _stmt.bindLong(_argIndex, _tmp);
        dao.__db.beginTransaction();
        try {
            // The affected-row count is discarded; zero matching rows still commits and returns
            // Unit.
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteAllByType.release(_stmt);
        }
    }
}
