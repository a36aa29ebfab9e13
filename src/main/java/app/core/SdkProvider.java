package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry point of the ads SDK for the app: builds interstitial sessions and hands out the SDK
 * initializer.
 */
public interface SdkProvider {

  AdSession createSession(AppCompatActivity activity, TextValue adUnitId, TextValue adTag, boolean childDirected, AdCallbacks callbacks);

  AdInitializer getInitializer();
}
