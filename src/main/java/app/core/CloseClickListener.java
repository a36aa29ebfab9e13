/*
 * A dialog button listener that holds no state and is shared as one INSTANCE, made by its private
 * constructor.
 */
package app.core;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was clicked.
 */
public final class CloseClickListener implements DialogInterface.OnClickListener {
    public static final CloseClickListener INSTANCE = new CloseClickListener();

    private CloseClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
