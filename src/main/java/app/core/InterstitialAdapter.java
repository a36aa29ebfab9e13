package app.core;

/**
 * Loads and shows one interstitial ad. data is the Context and callback the AdLoadListener.
 */
public interface InterstitialAdapter {

  boolean showInterstitial();

  void loadAd(Object data, String adUnitId, Object callback);

  boolean isLoaded();
}
