package app.core;

import android.view.View;

import ocos.mathset.ui.KeypadActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final KeypadActivity activity;

    /**
     * Action 0 is the backspace key: a tap removes the last typed digit. Action 1 is the
     * validation key: a tap submits the typed answer.
     */
    @Override
    public final void onClick(View view) {
        if (action == 0) {
            KeypadActivity.handleKeyInput(activity, MixSymbol.INSTANCE);
        } else {
            KeypadActivity.submitAnswer(activity);
        }
    }

    public ActionClickListener(int action, KeypadActivity activity) {
        this.action = action;
        this.activity = activity;
    }
}
