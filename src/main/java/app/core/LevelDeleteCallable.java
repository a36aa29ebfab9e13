/*
 * Writes an existing level back to math_puzzle_level through the DAO's update adapter inside a
 * transaction; updateLevel passes it to CoroutinesRoom.execute, and the row changed is the one
 * whose id equals the level's id.
 */
package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class LevelDeleteCallable implements Callable<Unit> {

      public final MathPuzzleLevelDaoImpl dao;

      public final MathPuzzleLevel level;

      public LevelDeleteCallable(MathPuzzleLevelDaoImpl dao, MathPuzzleLevel level) {
          
        super();
        this.dao = dao;
        this.level = level;
      }

      @Override
      public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
          this.dao.updateAdapter.handle(this.level);
          this.dao.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          this.dao.database.endTransaction();
        }
      }
    }
