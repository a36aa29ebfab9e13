/*
 * Inserts a batch of levels in one transaction, reusing a single statement from the DAO's
 * insertion adapter for every element; insertAll passes it to CoroutinesRoom.execute.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class LevelInsertAllCallable implements Callable<Unit> {

      public final MathPuzzleLevelDaoImpl dao;

      public final MathPuzzleLevel[] levels;

      public LevelInsertAllCallable(MathPuzzleLevelDaoImpl dao, MathPuzzleLevel[] levels) {
          
        super();
        this.dao = dao;
        this.levels = levels;
      }

      @Override
      public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
          final InsertionAdapter<MathPuzzleLevel> adapter = this.dao.insertionAdapter;
          final MathPuzzleLevel[] entities = this.levels;
          // The statement is rebound for each level, and its release sits in its own finally so it
          // goes back to the adapter even when an insert throws; the outer finally then ends the
          // transaction without the success mark, so no level of the batch is kept.
          final SupportSQLiteStatement _stmt = adapter.acquire();
          try {
            for (MathPuzzleLevel level : entities) {
              adapter.bind(_stmt, level);
              _stmt.executeInsert();
            }
          } finally {
            adapter.release(_stmt);
          }
          this.dao.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          this.dao.database.endTransaction();
        }
      }
    }
