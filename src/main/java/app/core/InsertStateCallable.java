/*
 * Writes one QuizState through the DAO's insertion adapter inside a transaction, committing only
 * if the insert returns normally.
 */
package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertStateCallable implements Callable<Unit> {
    public final QuizState state;
    public final QuizStateDaoImpl dao;

    public InsertStateCallable(QuizStateDaoImpl dao, QuizState state) {
        this.dao = dao;
        this.state = state;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // The adapter's INSERT OR REPLACE overwrites any row with the same id.
            dao.__insertionAdapterOfQuizState.insert(state);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
