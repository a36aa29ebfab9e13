/*
 * Deletes the quiz-state rows whose id matches. It binds the id's converter string into the DAO's
 * shared delete statement and runs it in a transaction that commits only when the delete
 * completes.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteStateByIdCallable implements Callable<Unit> {
    public final Id id;

    public final QuizStateDaoImpl dao;

    public DeleteStateByIdCallable(QuizStateDaoImpl dao, Id id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        String _tmp = dao.__idCoverter.asString(id);
        _stmt.bindString(_argIndex, _tmp);
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            // The statement is released after endTransaction so the shared statement can be
            // acquired again by the next delete call.
            dao.__preparedStmtOfDeleteById.release(_stmt);
        }
    }
}
