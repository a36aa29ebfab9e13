package app.core;

import android.view.View;

import ocos.mathset.ui.KeypadActivity;

public final class KeypadClickListener implements View.OnClickListener {
    public final KeypadActivity activity;
    public final Symbol item;

    /**
     * Passes the symbol bound at creation to handleKeyInput, whichever view was clicked.
     */
    @Override
    public final void onClick(View view) {
        KeypadActivity.handleKeyInput(activity, item);
    }

    public KeypadClickListener(KeypadActivity activity, Symbol item) {
        this.activity = activity;
        this.item = item;
    }
}
