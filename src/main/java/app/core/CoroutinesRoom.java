package app.core;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs database work for a suspending caller.
 */
public final class CoroutinesRoom {

    /**
     * Runs {@code callable} directly while the database is open and inside a transaction;
     * otherwise hands it to the database's cached transaction or query dispatcher.
     */
    public static final <R> Object execute(
            final LocalDatabase db, final boolean inTransaction,
            final Callable<R> callable,
            SuspendContinuation<? super R> continuation) {
        try {
            Object result;
            // Runs inline on the calling thread while the database is open and inside a
            // transaction. No dispatcher is created or looked up on this path.
            if (db.isOpen() && db.inTransaction()) {
                result = callable.call();
            } else {
                ActiveTransaction transactionContext = continuation.getContext().get(ActiveTransaction.KEY);
                TaskDispatcher dispatcher;
                if (inTransaction) {
                    Map<String, Object> backingFieldMap = db.backingFieldMap;
                    // Dispatchers are cached in backingFieldMap under fixed keys. The first call
                    // creates one around the matching executor, and later calls reuse it.
                    Object cached = backingFieldMap.get("TransactionDispatcher");
                    if (cached == null) {
                        Executor executor = db.transactionExecutor;
                        cached = new ExecutorDispatcher(executor);
                        backingFieldMap.put("TransactionDispatcher", cached);
                    }
                    dispatcher = (TaskDispatcher) cached;
                } else {
                    Map<String, Object> backingFieldMap = db.backingFieldMap;
                    Object cached = backingFieldMap.get("QueryDispatcher");
                    if (cached == null) {
                        Executor executor = db.queryExecutor;
                        cached = new ExecutorDispatcher(executor);
                        backingFieldMap.put("QueryDispatcher", cached);
                    }
                    dispatcher = (TaskDispatcher) cached;
                }
                // The value returned is whatever withDispatcher returns for this continuation.
                result = ConsentInfos.withDispatcher(dispatcher, new CallableBlock(callable, null), continuation);
            }
            return result;
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the callable without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original exception type reaches the
        // caller.
        throw (T) thrown;
    }
}
