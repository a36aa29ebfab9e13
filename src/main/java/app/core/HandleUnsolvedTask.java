/*
 * Runs as a suspend state machine: invoke builds a fresh task through create and runs
 * invokeSuspend, and label records how far the block has run.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ocos.mathset.ui.KeypadActivity;

/**
 * The coroutine block KeypadActivity.handleUnsolved launches: it shows the given question through
 * KeypadQuestionViewInitializer. label 0 starts the initializer, label 1 resumes after its pause.
 */
public final class HandleUnsolvedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the initializer is started, 1 once it has been started; any other value makes
     * invokeSuspend throw.
     */
    public int label;
    public final KeypadActivity activity;
    public final Question question;

    public HandleUnsolvedTask(KeypadActivity activity, Question question, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.question = question;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores obj; the new instance keeps the same activity and question with the given
        // continuation, and its label starts at 0.
        return (Continuation<Unit>) (Continuation) new HandleUnsolvedTask(activity, question, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((HandleUnsolvedTask) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = label;
        if (step == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call, so that when the initializer suspends and later resumes this
            // continuation, invokeSuspend enters the step-1 branch and does not start the
            // initializer again.
            label = 1;
            if (new KeypadQuestionViewInitializer(activity, question).initialize(this) == suspended) {
                return suspended;
            }
        } else if (step == 1) {
            // On resume, throwOnFailure rethrows any exception the initializer ended with;
            // otherwise the block completes with Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
