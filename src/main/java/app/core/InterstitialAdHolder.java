/*
 * Loads and shows one interstitial ad for an activity. loadAd builds a request whose network
 * extras reflect consent and the child-directed flag. It passes an InterstitialLoadCallback, which
 * stores the loaded ad in interstitialAd. FullScreenListener clears that field once the ad is
 * shown, and a load failure clears it as well. showInterstitial and isLoaded read the same field,
 * so the holder keeps at most one ad and needs a new load after each show.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdHolder extends AdBase implements InterstitialAdapter {

  public static final String TAG = "\ub975";

  public final AppCompatActivity activity;
  /**
   * Written by InterstitialLoadCallback and FullScreenListener; null means there is no ad to show.
   */
  public InterstitialAd interstitialAd;

  public InterstitialAdHolder(final AppCompatActivity activity, final boolean childDirected) {

    // The activity is cast to AdType, so an activity that is not one throws here.
    super((AdType)activity, childDirected);
    this.activity = activity;
  }

  @Override
  public boolean showInterstitial() {

    // Returns false when no ad is held, and true only after show has been called on the held ad.
    if (!this.isLoaded()) {
      return false;
    }

    if (this.interstitialAd != null) {
      this.interstitialAd.show(this.activity);
    }

    return true;
  }

  @Override
  public void loadAd(Object data, final String adUnitId, final Object callback) {

    final Context context = (Context)data;
    final AdLoadListener listener = (AdLoadListener)callback;
    final FullScreenListener fullScreenCallback = new FullScreenListener(this, listener);
    final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, fullScreenCallback, listener);

    // Starts from the ad type's personalization answer. Example: with childDirected true and
    // isPersonalized true, consented ends up false, so the bundle gets the families flag, rating
    // "G" and npa "1".
    boolean consented = this.adType.isPersonalized();

    final AdRequest.Builder builder = new AdRequest.Builder();
    final Bundle bundle = new Bundle();
    final AdRequest adRequest;

    // Child-directed requests are always non-personalized
    if (this.childDirected) {
      consented = false;
      bundle.putBoolean("is_designed_for_families", true);
      bundle.putString("max_ad_content_rating", "G");
    }

    if (!consented) {
      // The value "1" for npa asks for non-personalized ads whenever consent is missing.
      bundle.putString("npa", "1");
    }

    builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
    adRequest = builder.build();

    // Returns at once, and the result arrives later through loadCallback, which updates
    // interstitialAd.
    InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
  }

  @Override
  public boolean isLoaded() {
    if (this.interstitialAd == null) {
      return false;
    }

    return this.interstitialAd.getAdUnitId() != null;
  }
}
