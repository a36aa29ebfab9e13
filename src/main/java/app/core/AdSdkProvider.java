/*
 * Supplies the ad SDK pieces. The provider creates one AdsInitializer and returns that same object
 * from every getInitializer call, while each createSession call builds a new AdSessionImpl from
 * the given activity, ad unit, tag, child flag and callbacks.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Reflection;

public final class AdSdkProvider implements SdkProvider {

  public final transient AdInitializer initializer;

  public AdSdkProvider() {

    Reflection.getOrCreateKotlinClass(AdSdkProvider.class).getSimpleName();
    this.initializer = new AdsInitializer();
  }

  @Override
  public AdSession createSession(final AppCompatActivity activity, final TextValue adUnitId, final TextValue adTag, final boolean childDirected, final AdCallbacks callbacks) {
    return new AdSessionImpl(activity, adUnitId, adTag, childDirected, callbacks);
  }

  @Override
  public AdInitializer getInitializer() {
    return this.initializer;
  }
}
