/*
 * A suspendable block that waits 200 ms and then calls showCompletion on the puzzle activity. The
 * label field records progress: 0 means not yet started, and 1 means it is resuming after the
 * delay. Any other label value ends in an IllegalStateException.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.DelayKt;

@DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$onGotFinishedQuizError$2", f = "PuzzleCommonActivity.kt", l = {1143}, m = "invokeSuspend")
public final class QuizErrorDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PuzzleCommonActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Resume path: after the delay has suspended, the block is entered again with label 1, and
        // throwOnFailure rethrows if the delay failed, for example on cancellation.
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
                this.activity.showCompletion();
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringLookup.lookup(-1452477204521641961L));
        }
        ResultKt.throwOnFailure(obj);
        // label is set before the delay, so a suspension resumes in the label 1 branch instead of
        // delaying again.
        this.label = 1;
        // If delay does not suspend, completion is shown within this same call.
        if (DelayKt.delay(200L, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        this.activity.showCompletion();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and starts it with Unit, so each run keeps
        // its own label.
        return ((QuizErrorDelayCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public QuizErrorDelayCoroutine(PuzzleCommonActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QuizErrorDelayCoroutine(this.activity, continuation);
    }
}
