/*
 * Applies one QuizState through the DAO's update adapter inside a transaction, committing only
 * when handle returns normally.
 */
package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateStateCallable implements Callable<Unit> {
    public final QuizState state;

    public final QuizStateDaoImpl dao;

    public UpdateStateCallable(QuizStateDaoImpl dao, QuizState state) {
        this.dao = dao;
        this.state = state;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            // handle returns the changed-row count, which is dropped; a missing id changes
            // nothing.
            dao.__updateAdapterOfQuizState.handle(state);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
