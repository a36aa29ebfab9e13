/*
 * Inserts one quiz inside a transaction through the DAO's insertion adapter and returns the long
 * from insertAndReturnId; MathPuzzleQuizDao_Impl.insert passes it to CoroutinesRoom.execute.
 */
package app.core;

import java.util.concurrent.Callable;

public class QuizInsertCallable implements Callable<Long> {

      public final MathPuzzleQuizDao_Impl dao;

      public final MathPuzzleQuiz quiz;

      public QuizInsertCallable(MathPuzzleQuizDao_Impl dao, MathPuzzleQuiz quiz) {
          
        super();
        this.dao = dao;
        this.quiz = quiz;
      }

      @Override
      public Long call() throws Exception {
        this.dao.database.beginTransaction();
        try {
          // The quiz's id must be non-null here, since the adapter calls asString on it with no
          // nullif step.
          long _result = this.dao.insertionAdapter.insertAndReturnId(this.quiz);
          this.dao.database.setTransactionSuccessful();
          return _result;
        } finally {
          this.dao.database.endTransaction();
        }
      }
    }
