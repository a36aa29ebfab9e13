package app.core;

import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs database work for a suspending caller.
 */
public final class CoroutinesRoom {

    /**
     * Runs {@code callable} directly while the database is open and inside a transaction;
     * otherwise hands it to the caller's transaction dispatcher, or else to the database's cached
     * transaction or query dispatcher.
     */
    public static final <R> Object execute(
            final RoomDatabase db, final boolean inTransaction,
            final Callable<R> callable,
            Continuation<? super R> continuation) {
        try {
            Object result;
            // Runs inline on the calling thread while the database is open and inside a
            // transaction. No dispatcher is created or looked up on this path.
            if (db.isOpen() && db.inTransaction()) {
                result = callable.call();
            } else {
                TransactionElement transactionContext = continuation.getContext().get(TransactionElement.Key);
                CoroutineDispatcher dispatcher;
                // Work from inside a transaction goes back to that transaction's own dispatcher.
                if (transactionContext != null) {
                    dispatcher = (CoroutineDispatcher) transactionContext.getTransactionDispatcher$room_ktx_release();
                } else if (inTransaction) {
                    Map<String, Object> backingFieldMap = db.getBackingFieldMap();
                    // Dispatchers are cached in backingFieldMap under fixed keys. The first call
                    // creates one around the matching executor, and later calls reuse it.
                    Object cached = backingFieldMap.get("TransactionDispatcher");
                    if (cached == null) {
                        Executor executor = db.getTransactionExecutor();
                        cached = ExecutorsKt.from(executor);
                        backingFieldMap.put("TransactionDispatcher", cached);
                    }
                    dispatcher = (CoroutineDispatcher) cached;
                } else {
                    Map<String, Object> backingFieldMap = db.getBackingFieldMap();
                    Object cached = backingFieldMap.get("QueryDispatcher");
                    if (cached == null) {
                        Executor executor = db.getQueryExecutor();
                        cached = ExecutorsKt.from(executor);
                        backingFieldMap.put("QueryDispatcher", cached);
                    }
                    dispatcher = (CoroutineDispatcher) cached;
                }
                // The value returned is whatever withDispatcher returns for this continuation.
                result = BuildersKt.withContext(dispatcher, (Function2<Object, Object, Object>) (scope, cont) -> call(callable), continuation);
            }
            return result;
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // The block run on the dispatcher: the callable's result, its exceptions unchanged
    private static <R> R call(Callable<R> callable) {
        try {
            return callable.call();
        } catch (Throwable throwable) {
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
