/*
 * Callback told when analytics is switched on or off and when an event is logged.
 */
package app.core;

public interface AnalyticsListener {

  void onEnabledChanged(final boolean enabled);

  void onEventLogged(final AnalyticsEvent event);

}
