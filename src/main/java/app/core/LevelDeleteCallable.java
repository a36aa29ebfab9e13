package app.core;

import java.util.concurrent.Callable;

/**
 * Runs updateAdapter.handle for one level inside its own transaction. The transaction commits only
 * if handle returns normally.
 */
public class LevelDeleteCallable implements Callable<Payload> {

      public final MathPuzzleLevelDaoImpl dao;

      public final MathPuzzleLevel level;

      public LevelDeleteCallable(MathPuzzleLevelDaoImpl dao, MathPuzzleLevel level) {
          
        super();
        this.dao = dao;
        this.level = level;
      }

      @Override
      public Payload call() throws Exception {
        this.dao.database.beginTransaction();
        try {
          this.dao.updateAdapter.handle(this.level);
          this.dao.database.setTransactionSuccessful();
          return Payload.INSTANCE;
        } finally {
          this.dao.database.endTransaction();
        }
      }
    }
