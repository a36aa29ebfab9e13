/*
 * Does the main-thread half of AnswerCoroutine: it calls the host's onAnswerFinished and then
 * markInactive. Both invokeSuspend and invoke make the same two calls in the same order. invoke
 * runs them directly on the current call without creating a new instance, so this block never
 * suspends.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$onAnswer$1$1", f = "PuzzleCommonActivity.kt", l = {}, m = "invokeSuspend")
public final class AnswerFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnswerCoroutine answer;

    public AnswerFinishCoroutine(AnswerCoroutine answer, Continuation continuation) {
        super(2, continuation);
        this.answer = answer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The subclass's answer handling runs before the host is marked inactive.
        answer.host.onAnswerFinished();
        answer.host.markInactive();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        AnswerCoroutine parent = answer;
        if (continuation != null) {
            continuation.getContext();
        }
        Unit payload = Unit.INSTANCE;
        ResultKt.throwOnFailure(payload);
        parent.host.onAnswerFinished();
        parent.host.markInactive();
        return payload;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AnswerFinishCoroutine(answer, continuation);
    }
}
