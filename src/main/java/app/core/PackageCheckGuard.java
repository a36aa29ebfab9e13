package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the per-process flag of the package-origin check in BaseActivity.setTitle.
 */
public final class PackageCheckGuard {
    public static final PackageCheckGuard INSTANCE = new PackageCheckGuard();
    public static final AtomicBoolean checked = new AtomicBoolean(false);

    private PackageCheckGuard() {
    }
}
