package app.core;

import android.view.View;

import ocos.mathset.ui.NumberGameActivity;

public final class NumberGameClickListener implements View.OnClickListener {
    public final NumberGameActivity activity;
    public final PointerState item;

    /**
     * Passes the PointerState captured at creation to selectTile, whichever view was clicked.
     */
    @Override
    public final void onClick(View view) {
        this.activity.selectTile(item);
    }

    public NumberGameClickListener(NumberGameActivity activity, PointerState item) {
        this.activity = activity;
        this.item = item;
    }
}
