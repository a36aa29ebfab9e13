/*
 * Checked exception with no message or cause that skips stack trace capture.
 */
package kotlinx.coroutines.android;

public final class AndroidFlowException extends Exception {
    public AndroidFlowException() {
        super(null, null, true, false);
    }
}
