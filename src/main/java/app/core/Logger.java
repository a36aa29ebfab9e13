/*
 * Contract for logging exceptions, setting custom keys and toggling collection.
 */
package app.core;

public interface Logger {

    void logException(Throwable throwable);

    void setCustomKey(String key, String value);

    @SuppressWarnings("unused") void setCollectionEnabled(boolean isCollectionEnabled);
}
