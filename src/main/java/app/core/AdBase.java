/*
 * Base for ad holders that keeps the ad type, the child-directed flag, and a tag that is always
 * AdBase's simple name, even in subclasses.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public abstract class AdBase {

  public final String tag;
  public final AdType adType;
  public final boolean childDirected;

  public AdBase(final AdType adType, final boolean childDirected) {

    this.adType = adType;
    this.childDirected = childDirected;

    this.tag = Reflection.getOrCreateKotlinClass(AdBase.class).getSimpleName();
  }

}
