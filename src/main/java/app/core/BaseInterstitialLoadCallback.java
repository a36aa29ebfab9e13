/*
 * Subclass of the SDK's interstitial load callback that adds no behaviour of its own.
 */
package app.core;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BaseInterstitialLoadCallback extends InterstitialAdLoadCallback {
}
