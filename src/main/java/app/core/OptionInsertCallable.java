/*
 * Inserts one option through the DAO's insertion adapter inside a transaction and returns the long
 * from insertAndReturnId; MathPuzzleOptionDaoImpl.insert passes it to CoroutinesRoom.execute.
 */
package app.core;

import java.util.concurrent.Callable;

public class OptionInsertCallable implements Callable<Long> {

      public final MathPuzzleOptionDaoImpl dao;

      public final MathPuzzleOption option;

      public OptionInsertCallable(MathPuzzleOptionDaoImpl dao, MathPuzzleOption option) {
          
        super();
        this.dao = dao;
        this.option = option;
      }

      @Override
      public Long call() throws Exception {
        this.dao.database.beginTransaction();
        try {
          // If the insert throws, endTransaction runs without the success mark and the insert is
          // rolled back.
          long _result = this.dao.insertionAdapter.insertAndReturnId(this.option);
          this.dao.database.setTransactionSuccessful();
          return _result;
        } finally {
          this.dao.database.endTransaction();
        }
      }
    }
