package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Once-per-process guard of BaseActivity.getLabel: check() marks the label lookup as done.
 */
public final class LabelGuard {
    public static final LabelGuard INSTANCE = new LabelGuard();
    public static final AtomicBoolean checked = new AtomicBoolean(false);

    private LabelGuard() {
    }

    public static void check() {
        checked.set(true);
    }
}
