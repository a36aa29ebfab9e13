package app.core;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadListener extends AdListener {

  public final String tag;
  public final String adUnitId;

  public AdLoadListener(final String adUnitId) {

    this.adUnitId = adUnitId;
    this.tag = ((LookupAnnotation) AnnotationFinder.find(AdLoadListener.class)).value();
  }

  @Override
  public void の() {}

  @Override
  public void と() {}

  @Override
  public void 女() {}

  @Override
  public void onAdFailedToLoad(final LoadAdError error) {

    try {
      // Only error code 3 whose message contains config marks consent as no; any exception here is
      // swallowed.
      if (error.に == 3 && Strings.contains(error.ん, "config", true)) {

        CompositeLogger.INSTANCE.setCustomKey("ad_consent", "no");
      }
    }

    catch (final Exception e) {}
  }

}
