package app.core;

/**
 * Sets the ads SDK's request configuration and starts the SDK. data is the Context.
 */
public interface AdInitializer {

  void initialize(Object data, boolean forChildren, boolean enabledTestMode, String deviceId);
}
