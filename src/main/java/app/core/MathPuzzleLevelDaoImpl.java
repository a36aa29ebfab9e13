/*
 * Implements level storage on a Room database. The constructor builds one insert adapter, one
 * update adapter and one shared delete statement, and each public method wraps the matching
 * callable in CoroutinesRoom.execute. Queries are prepared and bound here, while the callables run
 * and release them. The callables reach back into this object's public fields for the database,
 * adapters, statement and type converter, so one instance serves all their calls.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MathPuzzleLevelDaoImpl implements MathPuzzleLevelDao {
     /**
      * Used by LevelQueryCallable to turn the stored int back into a QuizType, and by
      * findLevelByType to bind a type.
      */
     public final QuizTypeConverter typeConverter = new QuizTypeConverter();

     public final RoomDatabase database;

     public final InsertionAdapter<MathPuzzleLevel> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter
            <MathPuzzleLevel> updateAdapter;

     public final SharedSQLiteStatement deleteByTypeStatement;

    public MathPuzzleLevelDaoImpl(RoomDatabase database2) {
      this.database = database2;
      this.insertionAdapter = new InsertionAdapter<MathPuzzleLevel>(database2) {
      @Override
        public String createQuery() {
          // nullif(?, 0) writes NULL instead of an id of 0, the value a level holds before it is
          // saved; OR REPLACE overwrites a row that clashes with it on a unique key.
          return "INSERT OR REPLACE INTO `math_puzzle_level` (`id`,`levelId`,`type`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, MathPuzzleLevel value) {
          stmt.bindLong(1, value.id);
          stmt.bindLong(2, value.levelId);
          long _tmp;
          _tmp = value.type.value;
          stmt.bindLong(3, _tmp);
        }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<MathPuzzleLevel>(database2) {
      @Override
        public String createQuery() {
          // The id is bound twice: parameter 1 sets it and parameter 4 picks the row to change, so
          // an update keeps the row's id.
          return "UPDATE OR REPLACE `math_puzzle_level` SET `id` = ?,`levelId` = ?,`type` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, MathPuzzleLevel value) {
          stmt.bindLong(1, value.id);
          stmt.bindLong(2, value.levelId);
          long _tmp;
          _tmp = value.type.value;
          stmt.bindLong(3, _tmp);
          stmt.bindLong(4, value.id);
        }
      };
      new AtomicBoolean(false);
      this.deleteByTypeStatement = new SharedSQLiteStatement(database2) {
      @Override
        public String createQuery() {
          String _query = "DELETE FROM math_puzzle_level WHERE type = ?";
          return _query;
        }
      };
    }

    public Object findLevelByType(QuizType type, Continuation<? super MathPuzzleLevel> continuation) {
      // LIMIT 1 keeps at most one row, and with no ORDER BY, which level of a type comes back when
      // several exist is left to SQLite.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM math_puzzle_level WHERE type = ? LIMIT 1", 1);
      _statement.bindLong(1, typeConverter.asLong(type));
      // The query is released by LevelQueryCallable once it has been read, not here.
      return CoroutinesRoom.execute(this.database, true, new LevelQueryCallable(this, _statement), continuation);
    }

    public Object findLevelById(long id, Continuation<? super MathPuzzleLevel> continuation) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM math_puzzle_level WHERE id = ? LIMIT 1", 1);
      _statement.bindLong(1, id);
      return CoroutinesRoom.execute(this.database, true, new LevelQueryCallable(this, _statement), continuation);
    }

    public Object removeLevelByType(QuizType type, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new LevelDeleteByTypeCallable(this, type), continuation);
    }

    public Object saveLevel(MathPuzzleLevel level, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(this.database, true, new LevelInsertCallable(this, level), continuation);
    }

    public Object updateLevel(MathPuzzleLevel level, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new LevelDeleteCallable(this, level), continuation);
    }

    public Object insertAll(MathPuzzleLevel[] levels, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new LevelInsertAllCallable(this, levels), continuation);
    }
  }
