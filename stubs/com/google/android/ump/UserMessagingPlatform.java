// Stand-in for Google's User Messaging Platform entry point, which no registry here serves.
// No network: the consent status lives in the app's default preferences (with the IAB TCF
// purpose-consent string the real SDK also writes there), an update answers on the main thread
// through the listeners passed to it, the consent and privacy forms are a plain two-button dialog
// that reports through its listener, and reset() clears what was stored.
// Test hooks (not in the real SDK): setConsentRequired (whether this device is in a region that
// needs consent; false unless set), failNextUpdate and resetForTests.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    /** The purpose-consent string the real SDK stores (IAB TCF); "1…" consents, "0…" declines. */
    static final String PURPOSE_CONSENTS_KEY = "IABTCF_PurposeConsents";
    static final String STATUS_KEY = "ump_consent_status";

    private static ConsentInformationImpl information;
    private static boolean consentRequired;
    private static FormError nextUpdateError;

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        // Bound to the application context; a new one (a new test's application) gets a new binding.
        if (information == null || information.context != context.getApplicationContext()) {
            information = new ConsentInformationImpl(context.getApplicationContext());
        }
        return information;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        final ConsentInformationImpl info = (ConsentInformationImpl) getConsentInformation(context);
        post(() -> {
            if (info.isConsentFormAvailable()) {
                onSuccess.onConsentFormLoadSuccess(new DialogConsentForm(info));
            } else {
                onFailure.onConsentFormLoadFailure(new FormError(FormError.ErrorCode.INVALID_OPERATION,
                        "No available form can be built."));
            }
        });
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        final ConsentInformationImpl info = (ConsentInformationImpl) getConsentInformation(activity);
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            post(() -> new DialogConsentForm(info).show(activity, listener));
        } else {
            post(() -> listener.onConsentFormDismissed(null));
        }
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        final ConsentInformationImpl info = (ConsentInformationImpl) getConsentInformation(activity);
        if (info.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            post(() -> new DialogConsentForm(info).show(activity, listener));
        } else {
            post(() -> listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION,
                    "Privacy options form is not required.")));
        }
    }

    /** Test hook: whether this device counts as being in a region that needs consent. */
    public static synchronized void setConsentRequired(boolean required) {
        consentRequired = required;
    }

    /** Test hook: the next consent-info update fails with this error. */
    public static synchronized void failNextUpdate(FormError error) {
        nextUpdateError = error;
    }

    /** Test hook: forgets the hooks above and the binding to the application. */
    public static synchronized void resetForTests() {
        information = null;
        consentRequired = false;
        nextUpdateError = null;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static final class ConsentInformationImpl implements ConsentInformation {
        final Context context;
        private final SharedPreferences prefs;

        ConsentInformationImpl(Context context) {
            this.context = context;
            this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            final FormError error;
            final boolean required;
            synchronized (UserMessagingPlatform.class) {
                error = nextUpdateError;
                nextUpdateError = null;
                required = consentRequired;
            }
            if (error == null) {
                int status = getConsentStatus();
                if (!required) {
                    status = ConsentStatus.NOT_REQUIRED;
                } else if (status != ConsentStatus.OBTAINED) {
                    status = ConsentStatus.REQUIRED;
                }
                prefs.edit().putInt(STATUS_KEY, status).apply();
            }
            post(() -> {
                if (error == null) {
                    onSuccess.onConsentInfoUpdateSuccess();
                } else {
                    onFailure.onConsentInfoUpdateFailure(error);
                }
            });
        }

        @Override
        public void reset() {
            prefs.edit().remove(STATUS_KEY).remove(PURPOSE_CONSENTS_KEY).apply();
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt(STATUS_KEY, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean isConsentFormAvailable() {
            int status = getConsentStatus();
            return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            int status = getConsentStatus();
            if (status == ConsentStatus.UNKNOWN) {
                return PrivacyOptionsRequirementStatus.UNKNOWN;
            }
            return status == ConsentStatus.NOT_REQUIRED
                    ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.REQUIRED;
        }

        void store(boolean consented) {
            prefs.edit().putInt(STATUS_KEY, ConsentStatus.OBTAINED)
                    .putString(PURPOSE_CONSENTS_KEY, consented ? "11111111111" : "00000000000").apply();
        }
    }

    static final class DialogConsentForm implements ConsentForm {
        private final ConsentInformationImpl info;

        DialogConsentForm(ConsentInformationImpl info) {
            this.info = info;
        }

        @Override
        public void show(Activity activity, OnConsentFormDismissedListener listener) {
            new AlertDialog.Builder(activity)
                    .setTitle("Ads and your data")
                    .setMessage("May ads in this app be chosen for you from your data?")
                    .setCancelable(false)
                    .setPositiveButton("Consent", (dialog, which) -> {
                        info.store(true);
                        listener.onConsentFormDismissed(null);
                    })
                    .setNegativeButton("Do not consent", (dialog, which) -> {
                        info.store(false);
                        listener.onConsentFormDismissed(null);
                    })
                    .show();
        }
    }
}
