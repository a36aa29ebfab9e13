/*
 * Receives the interstitial load result for one InterstitialAdHolder. On success it attaches the
 * full-screen callback, stores the ad in the holder and notifies the listener. On failure it
 * clears the holder's ad and forwards the error, which may set the ad_consent key.
 */
package app.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends BaseInterstitialLoadCallback {

  public final InterstitialAdHolder owner;
  public final FullScreenListener fullScreenCallback;
  public final AdLoadListener listener;

  public InterstitialLoadCallback(final InterstitialAdHolder owner, final FullScreenListener fullScreen, final AdLoadListener listener) {

    super();
    this.owner = owner;
    this.fullScreenCallback = fullScreen;
    this.listener = listener;
  }

  @Override
  public void onAdFailedToLoad(final LoadAdError error) {
    // Clearing first means a failed reload also discards any earlier ad, so isLoaded returns
    // false.
    this.owner.interstitialAd = null;
    this.listener.onAdFailedToLoad(error);
  }

  @Override
  public void onAdLoaded(final InterstitialAd interstitial) {

    final InterstitialAd adView = (InterstitialAd)interstitial;

    // The callback is attached before the ad is stored, so any show through the holder already
    // reports show and dismiss events to FullScreenListener.
    adView.setFullScreenContentCallback(this.fullScreenCallback);

    this.owner.interstitialAd = adView;
    // The ad is stored first, so a listener that calls showInterstitial from onAdLoaded finds it
    // in place.
    this.listener.onAdLoaded();
  }

}
