package app.core;

import android.view.View;

import ocos.mathset.ui.KeypadActivity;

public final class KeypadLongClickListener implements View.OnLongClickListener {
    public final KeypadActivity activity;
    public final Symbol item;

    @Override
    public final boolean onLongClick(View view) {
        // A long press acts like a tap. Returning true consumes the event, so no click follows it.
        KeypadActivity.handleKeyInput(activity, item);
        return true;
    }

    public KeypadLongClickListener(KeypadActivity activity, Symbol item) {
        this.activity = activity;
        this.item = item;
    }
}
