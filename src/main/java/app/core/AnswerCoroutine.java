/*
 * Runs the pause that follows an answer. It waits 1200 ms, then switches to the main dispatcher so
 * that AnswerFinishCoroutine can call the host's onAnswerFinished and markInactive. Only for a
 * correct answer does it then send a QuizTypeState query built from the host's current quiz state.
 * The label field records the suspension point the coroutine resumed from, and invokeSuspend is
 * entered again on each resume.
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

/**
 * Keeps the host activity and whether the answer was correct for the whole run;
 * AnswerFinishCoroutine reaches the host through this object.
 */
@DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$onAnswer$1", f = "PuzzleCommonActivity.kt", l = {978, 979}, m = "invokeSuspend")
public final class AnswerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PuzzleCommonActivity host;
    public final boolean correct;

    public AnswerCoroutine(PuzzleCommonActivity puzzleActivity, boolean isCorrect, Continuation continuation) {
        super(2, continuation);
        host = puzzleActivity;
        correct = isCorrect;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance starting at label 0, so one run's progress never leaks into
        // another.
        return (Continuation<Unit>) (Continuation) new AnswerCoroutine(host, correct, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((AnswerCoroutine) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object marked = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = label;
        finished: {
            // Label 0 is the first entry, 1 means the delay has finished and 2 means the
            // main-thread step has finished; any other value throws IllegalStateException.
            if (step != 0) {
                if (step != 1) {
                    if (step != 2) {
                        throw new IllegalStateException(StringLookup.lookup(-1452478621860849641L));
                    }
                    ResultKt.throwOnFailure(object);
                    break finished;
                }
                ResultKt.throwOnFailure(object);
            } else {
                ResultKt.throwOnFailure(object);
                label = 1;
                // delay returns the suspension marker when it really suspends; returning it hands
                // control back, and the coroutine re-enters later with label 1.
                if (DelayKt.delay(1200L, this) == marked) {
                    return marked;
                }
            }

            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            AnswerFinishCoroutine onAnswerFinishedCoroutine = new AnswerFinishCoroutine(this, null);
            // The label is set before withContext, so a resume after the main-thread block takes
            // the step-2 branch and goes straight to the correctness check.
            label = 2;
            if (BuildersKt.withContext(mainDispatcher, onAnswerFinishedCoroutine, this) == marked) {
                return marked;
            }
        }

        // withContext returns to the launching context, so this check runs off the main
        // dispatcher; a wrong answer ends here without a query.
        if (correct) {
            PuzzleCommonActivity activity = host;
            activity.markActive();
            Query state = new QuizTypeState(activity.getQuizState());
            activity.getSession2().sendQuery(state);
        }
        return Unit.INSTANCE;
    }
}
