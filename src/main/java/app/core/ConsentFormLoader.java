package app.core;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import ocos.mathset.ui.MainActivity;

/**
 * Loads the consent form, shows it when consent is required, and then applies the ad
 * configuration. A load or show error is logged and the configuration is applied all the same.
 */
public final class ConsentFormLoader implements Runnable {
    public final MainActivity activity;
    public final AdVerifierScope scope;

    public ConsentFormLoader(MainActivity activity, AdVerifierScope scope) {
        this.activity = activity;
        this.scope = scope;
    }

    @Override
    public void run() {
        UserMessagingPlatform.loadConsentForm(activity, form -> {
            if (UserMessagingPlatform.getConsentInformation(activity).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                form.show(activity, error -> {
                    log(error);
                    MainActivity.applyConfig(activity);
                });
            } else {
                MainActivity.applyConfig(activity);
            }
        }, error -> {
            log(error);
            MainActivity.applyConfig(activity);
        });
    }

    private void log(FormError error) {
        if (error != null) {
            scope.getLogger().logException(new ConsentException(error.getMessage(), null));
        }
    }
}
