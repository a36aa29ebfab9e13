package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the consent and ads code asks of the screen that hosts the consent flow (MainActivity).
 */
public interface ConsentManager {

    Logger getLogger();

    boolean isPersonalizedAds();

    AnalyticsListener getAnalytics();

    void resetConsent();

    boolean isDebug();

    void loadConsentForm();

    AdType getAdType();

    void showPrivacyOptions();

    boolean hasError();

    AppCompatActivity getHost();

    void onBackgrounded();

    boolean isEnabled();

    boolean isPremium();

    boolean isOffline();
}
