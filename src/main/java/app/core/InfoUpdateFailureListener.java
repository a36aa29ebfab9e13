/*
 * Logs a failed consent-information update as a ConsentException, reaching the logger through the
 * activity given at construction.
 */
package app.core;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import ocos.mathset.ui.MainActivity;

/**
 * Logs a failed consent update.
 */
public final class InfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final MainActivity activity;

    public InfoUpdateFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // Only the form error's message is kept; the exception gets no cause.
        activity.getLogger().logException(new ConsentException(error.getMessage(), null));
    }
}
