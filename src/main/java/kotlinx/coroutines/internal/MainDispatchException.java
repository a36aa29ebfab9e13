/*
 * Checked exception with no message or cause that skips stack trace capture.
 */
package kotlinx.coroutines.internal;

public final class MainDispatchException extends Exception {
    public MainDispatchException() {
        super(null, null, true, false);
    }
}
