/*
 * Deletes every option of one question from math_puzzle_option using the DAO's shared statement
 * inside a transaction; deleteByQuestionId passes it to CoroutinesRoom.execute.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class OptionDeleteByQuestionCallable implements Callable<Unit> {

      public final MathPuzzleOptionDaoImpl dao;

      public final long questionId;

      public OptionDeleteByQuestionCallable(MathPuzzleOptionDaoImpl dao, long questionId) {
          
        super();
        this.dao = dao;
        this.questionId = questionId;
      }

      @Override
      public Unit call() throws Exception {
        // Acquired and bound before the transaction starts and released only after it ends, in the
        // same finally, so the shared statement goes back to the DAO whether or not the delete
        // succeeds.
        final SupportSQLiteStatement _stmt = this.dao.deleteByQuestionStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, this.questionId);
        this.dao.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          this.dao.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          this.dao.database.endTransaction();
          this.dao.deleteByQuestionStatement.release(_stmt);
        }
      }
    }
