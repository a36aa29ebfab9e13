/*
 * Value object for one analytics event, made of a name and a parameter map, with equality and
 * hashing based on those two fields alone.
 */
package app.core;

import java.util.Date;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsEvent {

  public final String name;
  public final Map<String, Object> params;
  public final String tag;

  public AnalyticsEvent(final String name, final Map<String, ? extends Object> extras) {

    this.name = name;
    // The cast keeps the caller's map object rather than a copy, so later changes to that map show
    // up in params, equals and hashCode.
    this.params = (Map<String, Object>) extras;
    this.tag = Reflection.getOrCreateKotlinClass(AnalyticsEvent.class).getSimpleName();
    new Date().getTime();
  }

  @Override
  public String toString() {
    // Delegates to Object.toString, so the text holds the class name and identity hash, not the
    // name or params.
    return super.toString();
  }

  @Override
  public boolean equals(final Object obj) {

    if (this == obj) {
      return true;
    }

    if (obj instanceof AnalyticsEvent) {
      final AnalyticsEvent other = (AnalyticsEvent)obj;
      return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.params, other.params);
    }

    return false;
  }

  @Override
  public int hashCode() {

    // Example: name "a" (hash 97) with an empty map (hash 0) gives 31*97+0 = 3007, and a null
    // params field also adds 0.
    int result = 0;

    result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
    result = 31 * result + (this.params != null ? this.params.hashCode() : 0);

    return result;
  }
}
