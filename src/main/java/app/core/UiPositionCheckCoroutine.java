package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

@DebugMetadata(
        c = "ocos.mathset.ui.PuzzleCommonActivity$checkIfUIPositionsSetup$1",
        f = "PuzzleCommonActivity.kt",
        l = 593,
        m = "invokeSuspend"
)
public final class UiPositionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The resume point: 0 on the first call, 1 on the call after suspending. Any other value is an
     * illegal resume and throws.
     */
    public int label;
    public final PuzzleCommonActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call that may suspend, so the resumed invocation enters case 1
                // and does not repeat that call.
                this.label = 1;
                // If the call returns COROUTINE_SUSPENDED, that marker is passed up and this
                // object is resumed later with label 1.
                if (DelayKt.delay(1500L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringLookup.lookup(-1452473403475585001L));
        }

        // The tiles are reset only if setup has not finished by the time this point is reached;
        // otherwise nothing changes.
        if (!this.activity.setupDone.get()) {
            PuzzleCommonActivity host = this.activity;
            String logTag = host.logTag;
            CoroutineScope scope = host.scope;
            Dispatchers dispatcher = Dispatchers.INSTANCE;

            // Clears the tile lists and rebuilds the board
            @DebugMetadata(
                    c = "ocos.mathset.ui.PuzzleCommonActivity$checkIfUIPositionsSetup$1$2",
                    f = "PuzzleCommonActivity.kt",
                    l = {},
                    m = "invokeSuspend"
            )
            final class ResetBoardTask extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    UiPositionCheckCoroutine.this.activity.targetTiles.clear();
                    UiPositionCheckCoroutine.this.activity.sourceTiles.clear();
                    UiPositionCheckCoroutine.this.activity.initializeBoard();
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object receiver, Object continuation) {
                    Continuation completion = (Continuation) continuation;
                    UiPositionCheckCoroutine outer = UiPositionCheckCoroutine.this;
                    if (completion != null) {
                        completion.getContext();
                    }
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(unit);
                    outer.activity.targetTiles.clear();
                    outer.activity.sourceTiles.clear();
                    outer.activity.initializeBoard();
                    return unit;
                }

                public ResetBoardTask(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ResetBoardTask(completion);
                }
            }
            // The reset runs as a separate task in the activity's scope rather than inline in this
            // coroutine.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ResetBoardTask(null));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Continuation completion = (Continuation) continuation;
        // Each invocation builds a fresh instance, so every run starts at label 0.
        return new UiPositionCheckCoroutine(activity, completion).invokeSuspend(Unit.INSTANCE);
    }

    public UiPositionCheckCoroutine(PuzzleCommonActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per completion keeps the label state of separate runs apart.
        return (Continuation<Unit>) (Continuation) new UiPositionCheckCoroutine(activity, completion);
    }

}
