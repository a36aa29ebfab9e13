package app.core;

import android.view.View;

/**
 * Shared click listener that ignores clicks; use INSTANCE instead of allocating a new one.
 */
public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override
    public final void onClick(View view) {
    }

}
