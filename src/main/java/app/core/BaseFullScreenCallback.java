/*
 * Full-screen content callback whose show-failure handler does nothing; every other event keeps
 * FullScreenContentCallback's handling.
 */
package app.core;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class BaseFullScreenCallback extends FullScreenContentCallback {
  @Override
  public void onAdFailedToShowFullScreenContent(final AdError error) {
  }
}
