/*
 * Single shared dispatcher that forwards each enabled-state change and each logged event to every
 * listener in a static set, in the order the listeners were added.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Reflection;

public final class EventDispatcher implements AnalyticsListener {

  public static final EventDispatcher INSTANCE = new EventDispatcher();

  public static final String TAG = Reflection.getOrCreateKotlinClass(EventDispatcher.class).getSimpleName();

  /**
   * The set is static and unsynchronized. Adding the same listener twice has no effect, and
   * changing the set while a forwarding loop runs can throw ConcurrentModificationException.
   */
  public static final Set<AnalyticsListener> listeners = new LinkedHashSet<>();


  @Override
  public void onEnabledChanged(final boolean enabled) {
    for (final AnalyticsListener listener : listeners) {
      listener.onEnabledChanged(enabled);
    }
  }

  @Override
  public void onEventLogged(final AnalyticsEvent event) {

    for (final AnalyticsListener listener : listeners) {
      listener.onEventLogged(event);
    }
  }
}
