/*
 * Deletes every quiz of one type from math_puzzle_quiz, using the DAO's shared delete statement
 * inside a transaction; deleteByType passes it to CoroutinesRoom.execute.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class QuizDeleteByTypeCallable implements Callable<Unit> {

    public final MathPuzzleQuizDao_Impl dao;

    public final QuizType type;

    public QuizDeleteByTypeCallable(MathPuzzleQuizDao_Impl dao, QuizType type) {

        super();
        this.dao = dao;
        this.type = type;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = this.dao.deleteByTypeStatement.acquire();
        int _argIndex = 1;
        long _tmp;
        // The type is bound as its value field, the same long the insert adapter stores in the
        // type column, so the match compares like with like.
        _tmp = this.type.value;
        _stmt.bindLong(_argIndex, _tmp);
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteByTypeStatement.release(_stmt);
        }
    }
}
