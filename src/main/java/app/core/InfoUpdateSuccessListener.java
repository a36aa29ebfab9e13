package app.core;

import com.google.android.ump.ConsentInformation;

import ocos.mathset.ui.MainActivity;

/**
 * After a consent update: loads the consent form when one is available, else applies the ad
 * configuration at once.
 */
public final class InfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;
    public final ConsentInformation info;

    public InfoUpdateSuccessListener(MainActivity activity, ConsentInformation info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (info.isConsentFormAvailable()) {
            // The loader ends in applyConfig.
            activity.loadConsentForm();
        } else {
            MainActivity.applyConfig(activity);
        }
    }
}
