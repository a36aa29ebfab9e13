package app.core;

import android.view.View;

/**
 * Shared click listener that ignores clicks; use INSTANCE instead of allocating a new one.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {

    }

}
