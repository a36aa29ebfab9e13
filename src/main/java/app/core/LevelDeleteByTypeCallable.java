/*
 * Deletes every math_puzzle_level row whose type column equals the given type, running the DAO's
 * shared delete statement inside a transaction; removeLevelByType passes it to
 * CoroutinesRoom.execute.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class LevelDeleteByTypeCallable implements Callable<Unit> {

      public final MathPuzzleLevelDaoImpl dao;

      public final QuizType type;

      public LevelDeleteByTypeCallable(MathPuzzleLevelDaoImpl dao, QuizType type) {
          
        super();
        this.dao = dao;
        this.type = type;
      }

      @Override
      public Unit call() throws Exception {
        // The statement is shared by the DAO, so it is acquired here and given back in the finally
        // block even when the delete throws.
        final SupportSQLiteStatement _stmt = this.dao.deleteByTypeStatement.acquire();
        int _argIndex = 1;
        long _tmp;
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
