/*
 * Stores quizzes in math_puzzle_quiz under a string form of their Id. Inserts and both deletes go
 * to CoroutinesRoom.execute as QuizInsertCallable, QuizDeleteByIdCallable and
 * QuizDeleteByTypeCallable, which use this object's insertion adapter and two shared delete
 * statements. findById is an inline callable that maps at most one row back through the two
 * converters.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;

public final class MathPuzzleQuizDao_Impl implements Marker {
     public final RoomDatabase database;

     public final InsertionAdapter<MathPuzzleQuiz> insertionAdapter;

     /**
      * Turns the stored id string back into an Id in findById.
      */
     public final StringWrapperFactory idConverter = new StringWrapperFactory();

     /**
      * Turns the stored type int back into a QuizType in findById.
      */
     public final QuizTypeConverter typeConverter = new QuizTypeConverter();

     public final SharedSQLiteStatement deleteByIdStatement;

     public final SharedSQLiteStatement deleteByTypeStatement;

    public MathPuzzleQuizDao_Impl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new InsertionAdapter<MathPuzzleQuiz>(database) {
      @Override
        public String createQuery() {
          // There is no nullif here because the id is a string supplied with the quiz; OR REPLACE
          // overwrites a row that clashes with it on a unique key.
          return "INSERT OR REPLACE INTO `math_puzzle_quiz` (`id`,`type`) VALUES (?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, MathPuzzleQuiz value) {
          String _tmp;
          // The id goes in through asString, and findById reads it back through wrapNullable after
          // binding its own lookup with asString.
          _tmp = value.id.asString();
          stmt.bindString(1, _tmp);
          long _tmp_1;
          _tmp_1 = value.type.value;
          stmt.bindLong(2, _tmp_1);
        }
      };
      new AtomicBoolean(false);
      // Both delete statements are shared, and their callables acquire and release them for each
      // call.
      this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
        public String createQuery() {
          String _query = "DELETE FROM math_puzzle_quiz WHERE id = ?";
          return _query;
        }
      };
      this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
      @Override
        public String createQuery() {
          String _query = "DELETE FROM math_puzzle_quiz WHERE type = ?";
          return _query;
        }
      };
      new AtomicBoolean(false);
    }

    public Object findById(Id id, Continuation<? super MathPuzzleQuiz> cont) {
      final String _sql = "SELECT * FROM math_puzzle_quiz WHERE id = ? LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      String _tmp;
      _tmp = id.asString();
      _statement.bindString(_argIndex, _tmp);
      // Passes false and opens no transaction of its own, unlike the other methods here, which
      // pass true and whose callables begin one.
      return CoroutinesRoom.execute(this.database, false, new Callable<MathPuzzleQuiz>() {
        @Override
        public MathPuzzleQuiz call() throws Exception {
          Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Stays null when no row matches, and that null is what the caller receives.
            MathPuzzleQuiz _result = null;
            if(_cursor.moveToFirst()) {
              final Id _tmpId;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfId);
              _tmpId = idConverter.wrapNullable(_tmp);
              final QuizType _tmpType;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfType);
              _tmpType = typeConverter.asQuizType(_tmp_1);
              // The id read from the row goes to the constructor, since this entity takes its Id
              // there rather than in a field set afterwards.
              _result = new  MathPuzzleQuiz(_tmpId, _tmpType);
            }
            return _result;
          } finally {
            _cursor.close();
            // The query is released after the cursor closes, so this callable can run only once.
            _statement.release();
          }
        }
      }, cont);
    }

    public Object insert(MathPuzzleQuiz quiz, Continuation<? super Long> cont) {
      return CoroutinesRoom.execute(this.database, true, new QuizInsertCallable(this, quiz), cont);
    }

    public Object delete(Id id, Continuation<? super Unit> cont) {
      return CoroutinesRoom.execute(this.database, true, new QuizDeleteByIdCallable(this, id), cont);
    }

    public Object deleteByType(QuizType type, Continuation<? super Unit> cont) {
      return CoroutinesRoom.execute(this.database, true, new QuizDeleteByTypeCallable(this, type), cont);
    }
  }
