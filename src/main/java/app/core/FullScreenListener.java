/*
 * Full-screen callback for one InterstitialAdHolder. When the ad shows, it drops the holder's ad,
 * and when the ad is dismissed, it reports onAdClosed to the load listener.
 */
package app.core;

import java.util.Objects;

public final class FullScreenListener extends BaseFullScreenCallback {

  public final AdLoadListener listener;
  public final InterstitialAdHolder owner;

  public FullScreenListener(final InterstitialAdHolder owner, final AdLoadListener listener) {

    super();

    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onAdShowedFullScreenContent() {
    // Throws NullPointerException if the callback was built with a null listener, and this happens
    // before the ad is cleared.
    Objects.requireNonNull(this.listener);
    final String tag = InterstitialAdHolder.TAG;
    // Clearing the field makes isLoaded and showInterstitial return false, so a shown ad is not
    // shown again until loadAd stores a new one.
    this.owner.interstitialAd = null;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    this.listener.onAdClosed();
  }

}
