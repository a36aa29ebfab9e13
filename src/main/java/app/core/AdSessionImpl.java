package app.core;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An interstitial session of one game screen over InterstitialAdHolder. load() fetches an ad
 * unless one is held; show() shows it when the timing of AdCallbacks allows; the callback set
 * while an ad shows runs once, when the ad is closed. isLoaded() is true while an ad is held and
 * may be shown now, or is showing.
 */
public final class AdSessionImpl extends AdSession {

  public final transient AppCompatActivity activity;
  public final TextValue adUnitId;
  public final TextValue adTag;
  public final boolean childDirected;
  public final AdCallbacks callbacks;
  public final transient InterstitialAdHolder holder;
  public transient Function0<Unit> callback;
  public final long createdAt;
  public long loadedAt;
  public long lastShownAt = -1L;
  public boolean showing;

  public AdSessionImpl(final AppCompatActivity activity, final TextValue adUnitId, final TextValue adTag, final boolean childDirected, final AdCallbacks callbacks) {
    this.activity = activity;
    this.adUnitId = adUnitId;
    this.adTag = adTag;
    this.childDirected = childDirected;
    this.callbacks = callbacks;
    this.holder = new InterstitialAdHolder(activity, childDirected);
    this.createdAt = SystemClock.elapsedRealtime();
  }

  @Override
  public void load() {
    if (this.holder.isLoaded() || this.showing) {
      return;
    }
    this.holder.loadAd(this.activity, this.adUnitId.value, new SessionListener(this.adUnitId.value));
  }

  @Override
  public boolean isLoaded() {
    return this.showing || (this.holder.isLoaded() && this.isDue());
  }

  @Override
  public void show() {
    if (this.showing || !this.holder.isLoaded() || !this.isDue()) {
      return;
    }
    this.showing = this.holder.showInterstitial();
  }

  @Override
  public void dismiss() {
    this.callback = null;
  }

  @Override
  public void destroy() {
    this.holder.interstitialAd = null;
    this.callback = null;
    this.showing = false;
  }

  @Override
  public void setCallback(final Function0<Unit> callback) {
    this.callback = callback;
  }

  /**
   * Whether an ad may be shown now; a held ad older than the cap is dropped.
   */
  public boolean isDue() {
    final long now = SystemClock.elapsedRealtime();
    if (now - this.loadedAt > this.callbacks.cap) {
      this.holder.interstitialAd = null;
      return false;
    }
    return now - this.createdAt >= this.callbacks.initialDelay
        && (this.lastShownAt < 0L || now - this.lastShownAt >= this.callbacks.interval);
  }

  /**
   * Notes the load time and runs the session's callback when the ad is closed.
   */
  public final class SessionListener extends AdLoadListener {

    public SessionListener(final String adUnitId) {
      super(adUnitId);
    }

    @Override
    public void onAdLoaded() {
      AdSessionImpl.this.loadedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdClosed() {
      AdSessionImpl.this.showing = false;
      AdSessionImpl.this.lastShownAt = SystemClock.elapsedRealtime();
      final Function0<Unit> pending = AdSessionImpl.this.callback;
      AdSessionImpl.this.callback = null;
      if (pending != null) {
        pending.invoke();
      }
    }
  }
}
