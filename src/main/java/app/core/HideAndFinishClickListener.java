/*
 * On click, hides the activity's popup layout and asks the activity to finish once its countdown
 * has run out, not right away.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;

public final class HideAndFinishClickListener implements View.OnClickListener {
    public final PuzzleCommonActivity owner;

    @Override
    public final void onClick(View view) {
        PuzzleCommonActivity owner = this.owner;
        ViewGroup viewGroup = owner.popupLayout;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
            // runAfterCountdown takes a Kotlin function, so the lambda returns Unit; finish is
            // called only when the countdown calls the lambda back.
            owner.runAfterCountdown(() -> {
                owner.finish();
                return Unit.INSTANCE;
            });
            return;
        }
        // Reached only when popupLayout is null; throw null then raises NullPointerException.
        StringLookup.lookup(-1452470594566973417L);
        throw null;
    }

    public HideAndFinishClickListener(PuzzleCommonActivity owner) {
        this.owner = owner;
    }
}
