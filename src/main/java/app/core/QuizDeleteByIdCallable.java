/*
 * Deletes the quiz row whose id matches the given Id, using the DAO's shared delete statement
 * inside a transaction; MathPuzzleQuizDao_Impl.delete passes it to CoroutinesRoom.execute.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class QuizDeleteByIdCallable implements Callable<Unit> {

    public final MathPuzzleQuizDao_Impl dao;

    public final Id quizId;

    public QuizDeleteByIdCallable(MathPuzzleQuizDao_Impl dao, Id quizId) {

        super();
        this.dao = dao;
        this.quizId = quizId;
    }

    @Override
    public Unit call() throws Exception {
        // The shared statement is released in the finally after the transaction ends, so a failing
        // delete still returns it to the DAO.
        final SupportSQLiteStatement _stmt = this.dao.deleteByIdStatement.acquire();
        int _argIndex = 1;
        String _tmp;
        _tmp = this.quizId.asString();
        _stmt.bindString(_argIndex, _tmp);
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteByIdStatement.release(_stmt);
        }
    }
}
