/*
 * Checked exception with no message, no cause and no recorded stack trace, whose localized message
 * is a fixed string.
 */
package com.michaelflisar.gdprdialog;

public final class GDPRNetworkException extends Exception {
    public GDPRNetworkException() {
        // Passing false for writableStackTrace skips capturing the stack, and suppression stays
        // enabled.
        super(null, null, true, false);
    }

    @Override
    public Throwable initCause(Throwable cause) {
        return super.initCause(cause);
    }

    @Override
    public String getLocalizedMessage() {
        return "GDPRNetwork name is not valid";
    }
}
