/*
 * An immutable value of nine ad settings for one game screen, with no setters, so any change is
 * made by building a new instance through copy.
 */
package app.core;

/**
 * Ad settings of one game screen. copy(original, ..., mask) is a copy with some values replaced:
 * bit i of mask set keeps the original's i-th value (in constructor order), as Kotlin's
 * data-class copy does.
 */
public final class AdBannerConfig {

  public final boolean enabled;
  public final boolean visible;
  public final TextValue key;
  public final TextValue prefKey;
  public final TextValue adUnit;
  public final long initialDelay;
  public final long interval;
  public final int color;
  public final int disabledColor;

  public AdBannerConfig(final boolean enabled, final boolean visible, final TextValue key, final TextValue prefKey, final TextValue adUnit,
      final long initialDelay, final long interval, final int color, final int disabledColor) {
    this.enabled = enabled;
    this.visible = visible;
    this.key = key;
    this.prefKey = prefKey;
    this.adUnit = adUnit;
    this.initialDelay = initialDelay;
    this.interval = interval;
    this.color = color;
    this.disabledColor = disabledColor;
  }

  public static AdBannerConfig copy(final AdBannerConfig original, final boolean enabled, final boolean visible, final TextValue key,
      final TextValue prefKey, final TextValue adUnit, final long initialDelay, final long interval, final int color, final int disabledColor,
      final int mask) {
    // Each ternary reads the original's field only when its bit is set, so with mask 0 every
    // argument is taken and the original is never read. With mask 511 (bits 0 to 8) the result
    // equals the original. Example: mask 33 (1 + 32) keeps the original's enabled and initialDelay
    // and takes the seven other arguments; bits above 256 are ignored.
    return new AdBannerConfig(
        (mask & 1) != 0 ? original.enabled : enabled,
        (mask & 2) != 0 ? original.visible : visible,
        (mask & 4) != 0 ? original.key : key,
        (mask & 8) != 0 ? original.prefKey : prefKey,
        (mask & 16) != 0 ? original.adUnit : adUnit,
        (mask & 32) != 0 ? original.initialDelay : initialDelay,
        (mask & 64) != 0 ? original.interval : interval,
        (mask & 128) != 0 ? original.color : color,
        (mask & 256) != 0 ? original.disabledColor : disabledColor);
  }
}
