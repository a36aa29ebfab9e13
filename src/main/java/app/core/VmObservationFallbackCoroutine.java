/*
 * Waits 200 ms and then, if the activity's answerPending flag is still false, switches to the main
 * dispatcher to call the same lockAnswer that ActivityFlagObserver calls when it sees true. If an
 * answer became pending during the wait, it ends without locking. The label field tracks progress:
 * 0 starts the delay, 1 resumes after it, and 2 resumes after the main-thread block. Any other
 * label value raises IllegalStateException.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;

@DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$setupVMObservationFallback$1", f = "PuzzleCommonActivity.kt", l = {261, 264}, m = "invokeSuspend")
public final class VmObservationFallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PuzzleCommonActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 1 falls through to the answerPending check; label 2 means the lock step has
        // already run, so it only rethrows a failure and returns.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException(StringLookup.lookup(-1452466797815883753L));
                }
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // label is set before the delay, so resuming continues at the flag check instead of
            // waiting again.
            this.label = 1;
            if (DelayKt.delay(200L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        PuzzleCommonActivity activity = this.activity;
        String tag = activity.logTag;
        // The flag is read after the delay, not before, so a change made during those 200 ms
        // decides whether the lock happens.
        if (!activity.answerPending.get()) {
            Dispatchers dispatcherHolder = Dispatchers.INSTANCE;
            MainCoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
            // lockAnswer runs inside withContext on the main dispatcher, so it reaches the
            // activity on the main thread whichever thread this coroutine resumed on.
            @DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$setupVMObservationFallback$1$2", f = "PuzzleCommonActivity.kt", l = {}, m = "invokeSuspend")
            final class LockAnswerOnMain extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new LockAnswerOnMain(continuation);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ((LockAnswerOnMain) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    ResultKt.throwOnFailure(obj);
                    PuzzleCommonActivity.lockAnswer(VmObservationFallbackCoroutine.this.activity);
                    return Unit.INSTANCE;
                }

                public LockAnswerOnMain(Continuation continuation) {
                    super(2, continuation);
                }
            }

            LockAnswerOnMain lockAnswerOnMain = new LockAnswerOnMain(null);
            // label 2 marks the lock step as entered; when it resumes, the method returns without
            // reading the flag again.
            this.label = 2;
            if (BuildersKt.withContext(coroutineDispatcher, lockAnswerOnMain, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Also reached directly when answerPending was already true, which skips the lock.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, so label starts at 0 and the
        // delay always runs.
        return ((VmObservationFallbackCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public VmObservationFallbackCoroutine(PuzzleCommonActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VmObservationFallbackCoroutine(this.activity, continuation);
    }
}
