/*
 * Inserts one question through the DAO's insertion adapter inside a transaction and returns the
 * long from insertAndReturnId; MathPuzzleQuestionDaoImpl.insert passes it to
 * CoroutinesRoom.execute.
 */
package app.core;

import java.util.concurrent.Callable;

public class QuestionInsertCallable implements Callable<Long> {

      public final MathPuzzleQuestionDaoImpl dao;

      public final MathPuzzleQuestion question;

      public QuestionInsertCallable(MathPuzzleQuestionDaoImpl dao, MathPuzzleQuestion question) {
          
        super();
        this.dao = dao;
        this.question = question;
      }

      @Override
      public Long call() throws Exception {
        this.dao.database.beginTransaction();
        try {
          // Through the adapter's nullif, an unsaved question with id 0 goes in with a NULL id.
          long _result = this.dao.insertionAdapter.insertAndReturnId(this.question);
          this.dao.database.setTransactionSuccessful();
          return _result;
        } finally {
          this.dao.database.endTransaction();
        }
      }
    }
