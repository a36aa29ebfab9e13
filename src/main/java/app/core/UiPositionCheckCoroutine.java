package app.core;

import app.core.u53f1;
import app.core.u5909;
import app.core.u7de0;
import app.core.u958b;
import app.core.uac07;
import app.core.uafc8;
import app.core.ub07c;
import app.core.ub0ad;
import app.core.ub4dc;

@u5909(
        c = "ocos.mathset.ui.PuzzleCommonActivity$checkIfUIPositionsSetup$1",
        f = "PuzzleCommonActivity.kt",
        l = 593,
        m = "invokeSuspend"
)
public final class UiPositionCheckCoroutine extends u7de0 implements uac07 {
    /**
     * The resume point: 0 on the first call, 1 on the call after suspending. Any other value is an
     * illegal resume and throws.
     */
    public int label;
    public final PuzzleCommonActivity activity;

    @Override
    public final Object と(Object result) {
        u958b suspended = u958b.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ConsentInfos.さ(result);
                // Set before the call that may suspend, so the resumed invocation enters case 1
                // and does not repeat that call.
                this.label = 1;
                // If the call returns COROUTINE_SUSPENDED, that marker is passed up and this
                // object is resumed later with label 1.
                if (ConsentInfos.女(1500L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ConsentInfos.さ(result);
                break;
            default:
                throw new IllegalStateException(StringLookup.lookup(-1452473403475585001L));
        }

        // The tiles are reset only if setup has not finished by the time this point is reached;
        // otherwise nothing changes.
        if (!this.activity.setupDone.get()) {
            PuzzleCommonActivity host = this.activity;
            String logTag = host.logTag;
            ub07c scope = host.scope;
            uafc8 dispatcher = ub0ad.に;

            // Clears the tile lists and rebuilds the board
            @u5909(
                    c = "ocos.mathset.ui.PuzzleCommonActivity$checkIfUIPositionsSetup$1$2",
                    f = "PuzzleCommonActivity.kt",
                    l = {},
                    m = "invokeSuspend"
            )
            final class ResetBoardTask extends u7de0 implements uac07 {
                @Override
                public final Object と(Object result) {
                    ConsentInfos.さ(result);
                    UiPositionCheckCoroutine.this.activity.targetTiles.clear();
                    UiPositionCheckCoroutine.this.activity.sourceTiles.clear();
                    UiPositionCheckCoroutine.this.activity.initializeBoard();
                    return Payload.INSTANCE;
                }

                @Override
                public final Object る(Object receiver, Object continuation) {
                    u53f1 completion = (u53f1) continuation;
                    UiPositionCheckCoroutine outer = UiPositionCheckCoroutine.this;
                    if (completion != null) {
                        completion.getContext();
                    }
                    Payload unit = Payload.INSTANCE;
                    ConsentInfos.さ(unit);
                    outer.activity.targetTiles.clear();
                    outer.activity.sourceTiles.clear();
                    outer.activity.initializeBoard();
                    return unit;
                }

                public ResetBoardTask(u53f1 completion) {
                    super(2, completion);
                }

                @Override
                public final u53f1<Payload> 間(Object value, u53f1<?> completion) {
                    return (u53f1<Payload>) (u53f1) new ResetBoardTask(completion);
                }
            }
            // The reset runs as a separate task in the activity's scope rather than inline in this
            // coroutine.
            ConsentInfos.医(scope, ub4dc.ん, 0, new ResetBoardTask(null), 2, null);
        }

        return Payload.INSTANCE;
    }

    @Override
    public final Object る(Object receiver, Object continuation) {
        u53f1 completion = (u53f1) continuation;
        // Each invocation builds a fresh instance, so every run starts at label 0.
        return new UiPositionCheckCoroutine(activity, completion).と(Payload.INSTANCE);
    }

    public UiPositionCheckCoroutine(PuzzleCommonActivity activity, u53f1 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final u53f1<Payload> 間(Object value, u53f1<?> completion) {
        // A new instance per completion keeps the label state of separate runs apart.
        return (u53f1<Payload>) (u53f1) new UiPositionCheckCoroutine(activity, completion);
    }

}
