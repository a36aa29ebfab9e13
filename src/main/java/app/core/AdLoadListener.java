package app.core;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadListener extends AdListener {

  public final String tag;
  public final String adUnitId;

  public AdLoadListener(final String adUnitId) {

    this.adUnitId = adUnitId;
    this.tag = AnnotationFinder.find(AdLoadListener.class).getSimpleName();
  }

  @Override
  public void onAdLoaded() {}

  @Override
  public void onAdClosed() {}

  @Override
  public void onAdOpened() {}

  @Override
  public void onAdFailedToLoad(final LoadAdError error) {

    try {
      // Only error code 3 whose message contains config marks consent as no; any exception here is
      // swallowed.
      if (error.getCode() == 3 && TextUtils.contains(error.getMessage(), "config", true)) {

        CompositeLogger.INSTANCE.setCustomKey("ad_consent", "no");
      }
    }

    catch (final Exception e) {}
  }

}
