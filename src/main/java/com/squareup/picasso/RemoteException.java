/*
 * Checked exception with no message, no cause and no recorded stack trace, and a fixed localized
 * message.
 */
package com.squareup.picasso;

public final class RemoteException extends Exception {
    public RemoteException() {
        super(null, null, true, false);
    }

    @Override
    public Throwable initCause(Throwable cause) {
        return super.initCause(cause);
    }

    @Override
    public String getLocalizedMessage() {
        return "Picasso config init failed";
    }
}
