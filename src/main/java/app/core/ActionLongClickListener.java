package app.core;

import android.view.View;

import ocos.mathset.ui.KeypadActivity;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final KeypadActivity activity;

    /**
     * Action 0 is the backspace key: a long press clears the whole entry. Action 1 is the
     * validation key: a long press submits like a tap. Returning true consumes the event, so no
     * click follows it.
     */
    @Override
    public final boolean onLongClick(View view) {
        if (action == 0) {
            KeypadActivity.handleKeyInput(activity, SqrtSymbol.INSTANCE);
        } else {
            KeypadActivity.submitAnswer(activity);
        }
        return true;
    }

    public ActionLongClickListener(int action, KeypadActivity activity) {
        this.action = action;
        this.activity = activity;
    }
}
