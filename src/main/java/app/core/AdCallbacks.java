package app.core;

import java.io.Serializable;

/**
 * Timing of an interstitial session, in milliseconds: no ad before initialDelay has passed since
 * the session was made, at least interval between two ads, and a loaded ad older than cap is
 * dropped unshown.
 */
public final class AdCallbacks implements Serializable {

  public final long initialDelay;
  public final long interval;
  public final long cap;

  public AdCallbacks(final long initialDelay, final long interval, final long cap) {
    this.initialDelay = initialDelay;
    this.interval = interval;
    this.cap = cap;
  }
}
