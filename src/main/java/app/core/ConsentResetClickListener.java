/*
 * On click, clears the consent stored by the user messaging platform for the settings activity,
 * then queues a FormShowRunnable on the UI thread so the consent form can be shown again.
 */
package app.core;

import android.view.View;

import com.google.android.ump.ConsentInformation;

import java.util.Objects;

import ocos.mathset.ui.SettingsActivity;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentResetClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        SettingsActivity owner = this.activity;
        Objects.requireNonNull(owner);
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(owner);
        Constants constants = Constants.INSTANCE;
        // The reset runs before the runnable is queued, so FormShowRunnable starts from cleared
        // consent state.
        consentInformation.reset();
        owner.runOnUiThread(new FormShowRunnable(owner));
    }

    public ConsentResetClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

}
