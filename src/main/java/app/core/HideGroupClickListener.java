package app.core;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideGroupClickListener implements View.OnClickListener {
    public final PuzzleCommonActivity host;

    @Override
    public final void onClick(View view) {
        ViewGroup group = this.host.popupLayout;
        // With no popupLayout the click throws before anything changes; the looked-up string is
        // not used.
        if (group == null) {
            StringLookup.lookup(-1452470594566973417L);
            throw null;
        } else {
            // 8 is View.GONE, so the hidden popup also takes no layout space.
            group.setVisibility(View.GONE);
            final class ShowCompletionAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    PuzzleCommonActivity activity = HideGroupClickListener.this.host;
                    activity.showCompletion();
                    return Unit.INSTANCE;
                }

                public ShowCompletionAction() {
                    super(0);
                }
            }
            // showCompletion runs only when runAfterCountdown invokes the callback, after the
            // popup is already hidden.
            this.host.runAfterCountdown(new ShowCompletionAction());
        }
    }

    public HideGroupClickListener(PuzzleCommonActivity host) {
        this.host = host;
    }
}
