package app.core;

/**
 * Holder that the failed checks in BaseActivity reach before they report.
 */
public final class Failures {
    public static final Failures INSTANCE = new Failures();

    private Failures() {
    }
}
