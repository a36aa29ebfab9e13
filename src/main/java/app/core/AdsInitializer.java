package app.core;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaaa;
import com.google.android.gms.internal.ads.zzabl;
import com.google.android.gms.internal.ads.zzacu;
import com.google.android.gms.internal.ads.zzacy;
import com.google.android.gms.internal.ads.zzads;
import com.google.android.gms.internal.ads.zzaei;
import com.google.android.gms.internal.ads.zzaeq;
import com.google.android.gms.internal.ads.zzapu;
import com.google.android.gms.internal.ads.zzapy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Writes the request configuration into the ads SDK's shared manager, then starts the SDK once per
 * process.
 */
public final class AdsInitializer implements AdInitializer {

  public static final String TAG = AdBase.class.getSimpleName();

  @Override
  public void initialize(final Object data, final boolean forChildren, final boolean enabledTestMode, final String deviceId) {

    final Context context = (Context)data;

    final RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
    // The fixed device ID is always a test device; the passed device ID joins it only when test
    // mode is off.
    final List<String> devices = new ArrayList<String>(new TestDeviceList(new String[] { "B3EEABB8EE11C2BE770B684D95219ECB" }, true));

    if (!enabledTestMode) {
      devices.add(deviceId);
    }

    // Clearing first keeps any earlier entries in the builder out of the configuration.
    builder.人.clear();
    builder.人.addAll(devices);

    // Only child-directed setups set both tags to 1 and the rating to G; otherwise the builder's
    // defaults stay.
    if (forChildren) {
      builder.ん = 1;
      builder.に = 1;
      builder.げ = "G";
    }

    final int childDirectedTag = builder.に;
    final int underAgeTag = builder.ん;
    // Argument order is child-directed tag, under-age tag, rating, test devices.
    final RequestConfiguration configuration = new RequestConfiguration(childDirectedTag, underAgeTag, builder.げ, builder.人);
    final zzacy manager = zzacy.に();
    Objects.requireNonNull(manager);

    Preconditions.ん(true, "Null passed to setRequestConfiguration.");
    // The swap and the push share the manager's lock with the start below, so they never
    // interleave with it.
    synchronized (manager.げ) {

      final RequestConfiguration oldConfiguration = manager.る;
      manager.る = configuration;
      final zzabl service = manager.人;

      // Push the configuration to the running service only when the tags changed
      if (service != null && (oldConfiguration.ん != childDirectedTag || oldConfiguration.げ != underAgeTag)) {
        try {
          service.鰹(new zzads(configuration));
        } catch (RemoteException e) {}
      }
    }

    // Start the ads SDK once
    final zzacy sdk = zzacy.に();
    synchronized (sdk.げ) {
      // The started flag is set before the work, so a start that fails with RemoteException is
      // never retried.
      if (!sdk.間 && !sdk.じ) {
        sdk.間 = true;
        try {
          if (zzapu.に == null) {
            zzapu.に = new zzapu();
          }
          zzapu.に.に(context, null);
          sdk.げ(context);
          sdk.人.腕(new zzapy());
          sdk.人.げ();
          sdk.人.甥(null, new ObjectWrapper<>(null));

          final RequestConfiguration currentConfiguration = sdk.る;
          // A configuration with both tags at -1 is not pushed.
          if (currentConfiguration.ん != -1 || currentConfiguration.げ != -1) {
            try {
              sdk.人.鰹(new zzads(currentConfiguration));
            } catch (RemoteException e) {}
          }

          zzaeq.に(context);
          final zzaei<Boolean> flag = zzaeq.鷹;
          if (!zzaaa.に.人.に(flag).booleanValue() && !sdk.ん().endsWith("0")) {
            sdk.い = new zzacu(sdk);
          }
        } catch (RemoteException e) {}
      }
    }
  }
}
