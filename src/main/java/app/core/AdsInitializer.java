package app.core;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sets the ads SDK's request configuration, then starts the SDK (once per process).
 */
public final class AdsInitializer implements AdInitializer {

  public static final String TAG = AdBase.class.getSimpleName();

  @Override
  public void initialize(final Object data, final boolean forChildren, final boolean enabledTestMode, final String deviceId) {

    final Context context = (Context)data;

    final RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
    // The fixed device ID is always a test device; the passed device ID joins it only when test
    // mode is on.
    final List<String> devices = new ArrayList<String>(Arrays.asList(new String[] { "B3EEABB8EE11C2BE770B684D95219ECB" }));

    if (enabledTestMode) {
      devices.add(deviceId);
    }

    builder.setTestDeviceIds(devices);

    // Only child-directed setups set both tags to 1 and the rating to G; otherwise the builder's
    // defaults stay.
    if (forChildren) {
      builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
      builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
      builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G);
    }

    final RequestConfiguration configuration = builder.build();
    MobileAds.setRequestConfiguration(configuration);

    // Start the ads SDK; the SDK starts once per process and ignores later calls.
    MobileAds.initialize(context);
  }
}
