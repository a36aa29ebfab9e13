/*
 * Deletes every question of one quiz from math_puzzle_question with the DAO's shared delete
 * statement, inside a transaction; deleteByQuizId passes it to CoroutinesRoom.execute.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class QuestionDeleteByQuizCallable implements Callable<Unit> {

    public final MathPuzzleQuestionDaoImpl dao;

    public final Id quizId;

    public QuestionDeleteByQuizCallable(MathPuzzleQuestionDaoImpl dao, Id quizId) {

        super();
        this.dao = dao;
        this.quizId = quizId;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = this.dao.deleteByQuizIdStatement.acquire();
        int _argIndex = 1;
        String _tmp;
        // The Id is bound as its asString text, the same form the insert adapter stores, so the
        // WHERE clause can match it.
        _tmp = this.quizId.asString();
        _stmt.bindString(_argIndex, _tmp);
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteByQuizIdStatement.release(_stmt);
        }
    }
}
