package app.core;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's static helpers over the consent library, and its logger and analytics.
 * decode and decodeString stand in for the app's hidden-string decoder: they do not decode, they
 * return the key's own digits, the same text for the same key.
 */
public final class ConsentInfos {

    /** Stand-in: the key's digits, not the hidden text. */
    public static String decode(long key, String[] table) {
        return String.valueOf(key);
    }

    /** Stand-in: the key's digits, not the hidden text. */
    public static String decodeString(long key, String[] table) {
        return String.valueOf(key);
    }

    /**
     * Personalised ads when consent is not needed, or when it was obtained and the stored consent
     * string (IAB TCF) grants its first purpose.
     */
    public static boolean isPersonalized(Activity activity) {
        int status = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
        String purposes = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("IABTCF_PurposeConsents", "");
        return status == ConsentInformation.ConsentStatus.NOT_REQUIRED
                || (status == ConsentInformation.ConsentStatus.OBTAINED && purposes.startsWith("1"));
    }

    public static void resetConsent(Activity activity) {
        UserMessagingPlatform.getConsentInformation(activity).reset();
    }

    public static void showPrivacyForm(Activity activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> { });
    }

    public static Logger getLogger(Activity activity) {
        return CompositeLogger.INSTANCE;
    }

    public static AnalyticsListener getAnalytics(Activity activity) {
        return EventDispatcher.INSTANCE;
    }
}
