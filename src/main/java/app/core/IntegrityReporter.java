package app.core;

/**
 * Reports a failed integrity check as a non-fatal error through CompositeLogger; it never blocks
 * or throws.
 */
public final class IntegrityReporter {

    public void report(String message) {
        CompositeLogger.INSTANCE.logException(new IllegalStateException(message));
    }
}
