// Stand-in for Google's UMP ConsentForm, which no registry here serves. UserMessagingPlatform's
// form is a plain two-button dialog; the answer is reported through the dismissed listener.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
