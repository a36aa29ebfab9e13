/*
 * Inserts one level inside a transaction through the DAO's insertion adapter and returns the long
 * that insertAndReturnId yields; saveLevel passes it to CoroutinesRoom.execute.
 */
package app.core;

import java.util.concurrent.Callable;

public class LevelInsertCallable implements Callable<Long> {

      public final MathPuzzleLevelDaoImpl dao;

      public final MathPuzzleLevel level;

      public LevelInsertCallable(MathPuzzleLevelDaoImpl dao, MathPuzzleLevel level) {
          
        super();
        this.dao = dao;
        this.level = level;
      }

      @Override
      public Long call() throws Exception {
        this.dao.database.beginTransaction();
        try {
          // Through the adapter's nullif(?, 0), a level whose id is still 0 is written with a NULL
          // id.
          long _result = this.dao.insertionAdapter.insertAndReturnId(this.level);
          this.dao.database.setTransactionSuccessful();
          return _result;
        } finally {
          this.dao.database.endTransaction();
        }
      }
    }
