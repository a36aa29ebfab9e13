/*
 * Stores and loads questions in math_puzzle_question and joins them with their options from
 * math_puzzle_option. Writes go through QuestionInsertCallable and QuestionDeleteByQuizCallable,
 * which use this object's insertion adapter and shared delete statement. Reads are anonymous
 * callables that query inside a transaction. findOneById reads one question row and then calls
 * fetchOptionsByQuestion with a map keyed by that question's id, whose list it fills in place
 * before both are wrapped in a QuizBundle.
 */
package app.core;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;

public final class MathPuzzleQuestionDaoImpl implements MathPuzzleQuestionDao {
     /**
      * Converts the stored quizId string back into an Id whenever question rows are read.
      */
     public final StringWrapperFactory idConverter = new StringWrapperFactory();

     public final RoomDatabase database;

     public final InsertionAdapter<MathPuzzleQuestion> insertionAdapter;

     public final SharedSQLiteStatement deleteByQuizIdStatement;

    public MathPuzzleQuestionDaoImpl(RoomDatabase database2) {
      this.database = database2;
      this.insertionAdapter = new InsertionAdapter<MathPuzzleQuestion>(database2) {
      @Override
        public String createQuery() {
          // nullif(?, 0) stores NULL for an unsaved id of 0, and quizId goes in as its string
          // form.
          return "INSERT OR REPLACE INTO `math_puzzle_question` (`id`,`first`,`operation`,`second`,`quizId`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, MathPuzzleQuestion value) {
          stmt.bindLong(1, value.id);
          stmt.bindDouble(2, value.first);
          stmt.bindLong(3, value.operation);
          stmt.bindDouble(4, value.second);
          String _tmp;
          // Bound as the text from asString; findByQuizId binds its argument the same way, so
          // stored and searched values use one form.
          _tmp = value.quizId.asString();
          stmt.bindString(5, _tmp);
        }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.deleteByQuizIdStatement = new SharedSQLiteStatement(database2) {
      @Override
        public String createQuery() {
          // Used by QuestionDeleteByQuizCallable to drop every question of one quiz.
          String _query = "DELETE FROM math_puzzle_question WHERE quizId = ?";
          return _query;
        }
      };
      new AtomicBoolean(false);
    }

    // Loads the options of the questions keyed in the map, at most 999 keys per query.
    public final void fetchOptionsByQuestion(
            final LongSparseArray<ArrayList<MathPuzzleOption>> _map) {
      // An empty map returns at once, before any query with an empty IN list is built.
      boolean _tmpIsEmpty = (_map.size() == 0) ? true : false;
      if (_tmpIsEmpty) {
        return;
      }
      // Larger maps are split into chunks of 999, and each chunk is handled by a recursive call.
      // Example: 2,500 keys give calls with 999, 999 and 502 keys. The chunk maps hold the same
      // list objects as _map, so options added during the recursion land in the caller's lists.
      if(_map.size() >999) {
        LongSparseArray<ArrayList<MathPuzzleOption>> _tmpInnerMap = new LongSparseArray<ArrayList<MathPuzzleOption>>(999);
        int _tmpIndex = 0;
        int _mapIndex = 0;
        final int _limit = _map.size();
        while(_mapIndex < _limit) {
          _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
          _tmpIndex++;
          _mapIndex++;
          if(_tmpIndex == 999) {
            fetchOptionsByQuestion(_tmpInnerMap);

            _tmpInnerMap = new LongSparseArray<ArrayList<MathPuzzleOption>>(999);
            _tmpIndex = 0;
          }
        }
        // Sends the last, partial chunk; when the size is an exact multiple of 999 this is skipped
        // because the loop has already sent everything.
        if(_tmpIndex > 0) {
          fetchOptionsByQuestion(_tmpInnerMap);
        }
        return;
      }
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT `id`,`number`,`questionId` FROM `math_puzzle_option` WHERE `questionId` IN (");
      final int _inputSize = _map.size();
      // Adds one comma-separated ? per key, so the IN list matches the number of keys bound below.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
      int _argIndex = 1;
      // Keys are bound in map order starting at parameter 1, matching the placeholders.
      for (int i=0; i< _map.size(); i++) {
        long _item;
        _item = _map.keyAt(i);
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query
              (database, _stmt, false, null);
      try {
        // getColumnIndex returns -1 for a missing column instead of throwing; without questionId
        // no row can be matched, so the method returns, the finally still closes the cursor, and
        // the lists stay as they were.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "questionId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "number");
        final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(_cursor, "questionId");
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Each row is added to the list of its own question, so one query can fill the lists of
          // many questions.
          final ArrayList<MathPuzzleOption> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final double _tmpValue;
            // A missing number column gives 0 and a missing id column leaves the id at 0;
            // questionId is present here, since its absence already returned above.
            if (_cursorIndexOfValue == -1) {
              _tmpValue = 0;
            } else {
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            }
            final long _tmpQuestionId;
            if (_cursorIndexOfQuestionId == -1) {
              _tmpQuestionId = 0;
            } else {
              _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
            }
            final MathPuzzleOption _item_1 = new MathPuzzleOption(_tmpValue,_tmpQuestionId);
            if (_cursorIndexOfId != -1) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item_1.id = _tmpId;
            }
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

    /**
     * Returns every question of one quiz, or an empty list; the query is released inside the
     * callable after its cursor closes.
     */
    public Object findByQuizId(Id quizId, Continuation<? super List<MathPuzzleQuestion>> cont) {
      final String _sql = "SELECT * FROM math_puzzle_question WHERE quizId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      String _tmp;
      _tmp = quizId.asString();
      _statement.bindString(_argIndex, _tmp);
      return CoroutinesRoom.execute(this.database, true, new Callable<List<MathPuzzleQuestion>>() {
        @Override
        public List<MathPuzzleQuestion> call() throws Exception {
          database.beginTransaction();
          try {
            Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
              final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
              final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
              final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
              // The list is sized from the row count so it need not grow while rows are added.
              final List<MathPuzzleQuestion> _result = new ArrayList<MathPuzzleQuestion>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final MathPuzzleQuestion _item;
                final double _tmpValue;
                _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                final long _tmpOperation;
                _tmpOperation = _cursor.getLong(_cursorIndexOfOperation);
                final double _tmpValue2;
                _tmpValue2 = _cursor.getDouble(_cursorIndexOfValue2);
                final Id _tmpQuizId;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfQuizId);
                _tmpQuizId = idConverter.wrapNullable(_tmp);
                _item = new MathPuzzleQuestion(_tmpValue,_tmpOperation,_tmpValue2,_tmpQuizId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // The id is assigned after construction because the constructor does not take it.
                _item.id = _tmpId;
                _result.add(_item);
              }
              database.setTransactionSuccessful();
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          } finally {
            database.endTransaction();
          }
        }
      }, cont);
    }

    public Object insert(MathPuzzleQuestion question, Continuation<? super Long> cont) {
      return CoroutinesRoom.execute(this.database, true, new QuestionInsertCallable(this, question), cont);
    }

    public Object deleteByQuizId(Id quizId, Continuation<? super Unit> cont) {
      return CoroutinesRoom.execute(this.database, true, new QuestionDeleteByQuizCallable(this, quizId), cont);
    }

    /**
     * The question with this row id and its options, or null when there is no such question.
     */
    public Object findOneById(long id, Continuation<? super QuizBundle> cont) {
      // No LIMIT here; id is matched exactly, and only the first row is read.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM math_puzzle_question WHERE id = ?", 1);
      _statement.bindLong(1, id);
      return CoroutinesRoom.execute(this.database, true, new Callable<QuizBundle>() {
        @Override
        public QuizBundle call() throws Exception {
          database.beginTransaction();
          try {
            Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              // Keyed by question id, this map is what fetchOptionsByQuestion fills; it stays
              // empty when no question is found.
              final LongSparseArray<ArrayList<MathPuzzleOption>> _options = new LongSparseArray<ArrayList<MathPuzzleOption>>();
              MathPuzzleQuestion _question = null;
              if (_cursor.moveToFirst()) {
                _question = new MathPuzzleQuestion(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "first")),
                        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "operation")),
                        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "second")),
                        idConverter.wrapNullable(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "quizId"))));
                _question.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
                // An empty list is put under the question's id first, because
                // fetchOptionsByQuestion only adds options to lists already in the map.
                _options.put(_question.id, new ArrayList<MathPuzzleOption>());
                // Runs inside this transaction, so the options are read in the same transaction as
                // the question row.
                fetchOptionsByQuestion(_options);
              }
              database.setTransactionSuccessful();
              // A missing question gives null; otherwise the bundle carries the question and its
              // option list, which is empty when the question has no options.
              return _question == null ? null : new QuizBundle(_question, _options.get(_question.id));
            } finally {
              _cursor.close();
              _statement.release();
            }
          } finally {
            database.endTransaction();
          }
        }
      }, cont);
    }
  }
