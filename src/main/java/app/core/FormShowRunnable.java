package app.core;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import ocos.mathset.ui.SettingsActivity;

/**
 * Shows the consent form again after a consent reset: the reset consent is asked for afresh (as
 * MainActivity asks), then the form is shown when consent is required. Errors are logged.
 */
public final class FormShowRunnable implements Runnable {
    public final SettingsActivity activity;

    public FormShowRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        info.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this::log),
                this::log);
    }

    private void log(FormError error) {
        if (error != null) {
            CompositeLogger.INSTANCE.logException(new ConsentException(error.getMessage(), null));
        }
    }
}
