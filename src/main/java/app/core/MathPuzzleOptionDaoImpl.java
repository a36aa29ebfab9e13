/*
 * Stores answer options in math_puzzle_option. The constructor builds an insertion adapter and a
 * shared delete-by-question statement, and each public method passes OptionInsertCallable or
 * OptionDeleteByQuestionCallable to CoroutinesRoom.execute. Those callables read this object's
 * public database, adapter and statement fields, so one instance serves all their calls.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MathPuzzleOptionDaoImpl implements MathPuzzleOptionDao {
     public final RoomDatabase database;

     public final InsertionAdapter<MathPuzzleOption> insertionAdapter;

     public final SharedSQLiteStatement deleteByQuestionStatement;

    public MathPuzzleOptionDaoImpl(RoomDatabase database2) {
      this.database = database2;
      this.insertionAdapter = new InsertionAdapter<MathPuzzleOption>(database2) {
      @Override
        public String createQuery() {
          // An id of 0 is written as NULL through nullif; number is bound as a double and
          // questionId as a long, in column order.
          return "INSERT OR REPLACE INTO `math_puzzle_option` (`id`,`number`,`questionId`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, MathPuzzleOption value) {
          stmt.bindLong(1, value.id);
          stmt.bindDouble(2, value.number);
          stmt.bindLong(3, value.questionId);
        }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.deleteByQuestionStatement = new SharedSQLiteStatement(database2) {
      @Override
        public String createQuery() {
          // Removes every option row of one question; OptionDeleteByQuestionCallable acquires and
          // releases it for each call.
          String _query = "DELETE FROM math_puzzle_option WHERE questionId = ?";
          return _query;
        }
      };
      new AtomicBoolean(false);
    }

    public Object insert(MathPuzzleOption option, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(this.database, true, new OptionInsertCallable(this, option), continuation);
    }

    public Object deleteByQuestionId(long questionId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new OptionDeleteByQuestionCallable(this, questionId), continuation);
    }
  }
