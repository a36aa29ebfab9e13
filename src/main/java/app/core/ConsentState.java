package app.core;

/**
 * Log tag of the consent flow.
 */
public final class ConsentState {
    public static final String TAG = ConsentState.class.getSimpleName();

    private ConsentState() {
    }
}
