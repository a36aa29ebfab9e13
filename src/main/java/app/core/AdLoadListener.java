/*
 * Listens to ad events for one ad unit. Loading, opening and closing do nothing, and a failed load
 * may record an ad_consent custom key through CompositeLogger.
 */
package app.core;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public class AdLoadListener extends AdListener {

  public final String tag;
  public final String adUnitId;

  public AdLoadListener(final String adUnitId) {

    this.adUnitId = adUnitId;
    this.tag = Reflection.getOrCreateKotlinClass(AdLoadListener.class).getSimpleName();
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
      // Only a no-fill error whose message contains config marks consent as no; any exception here is
      // swallowed.
      if (error.getCode() == AdRequest.ERROR_CODE_NO_FILL && StringsKt.contains(error.getMessage(), "config", true)) {

        // Later matching failures write the same value "no" again, and nothing here ever sets the
        // key to another value.
        CompositeLogger.INSTANCE.setCustomKey("ad_consent", "no");
      }
    }

    catch (final Exception e) {}
  }

}
