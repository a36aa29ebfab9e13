package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for math_puzzle_level. The level callables reach its database, adapters and statement
 * through these public fields.
 */
public final class MathPuzzleLevelDaoImpl implements MathPuzzleLevelDao {
     public final QuizTypeConverter typeConverter = new QuizTypeConverter();

     public final RoomDatabase database;

     public final InsertionAdapter<MathPuzzleLevel> insertionAdapter;

    public final UpdateAdapter
            <MathPuzzleLevel> updateAdapter;

     public final SharedSQLiteStatement deleteByTypeStatement;

    public MathPuzzleLevelDaoImpl(RoomDatabase database2) {
      this.database = database2;
      this.insertionAdapter = new InsertionAdapter<MathPuzzleLevel>(database2) {
      @Override
        public String createQuery() {
          // nullif binds an id of 0 as NULL, so a level whose id is still 0 does not write 0 into
          // the id column.
          return "INSERT OR REPLACE INTO `math_puzzle_level` (`id`,`levelId`,`type`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, MathPuzzleLevel value) {
          stmt.delegate.bindLong(1, value.id);
          stmt.delegate.bindLong(2, value.levelId);
          long _tmp;
          _tmp = value.type.value;
          stmt.delegate.bindLong(3, _tmp);
        }
      };
      this.updateAdapter = new UpdateAdapter<MathPuzzleLevel>(database2) {
      @Override
        public String createQuery() {
          // The id is bound both to SET and to WHERE with the same value, so the row keeps its id.
          // OR REPLACE removes any other row that a unique constraint would clash with.
          return "UPDATE OR REPLACE `math_puzzle_level` SET `id` = ?,`levelId` = ?,`type` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, MathPuzzleLevel value) {
          stmt.delegate.bindLong(1, value.id);
          stmt.delegate.bindLong(2, value.levelId);
          long _tmp;
          _tmp = value.type.value;
          stmt.delegate.bindLong(3, _tmp);
          stmt.delegate.bindLong(4, value.id);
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
  }
