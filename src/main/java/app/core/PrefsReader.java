/*
 * Shared reader whose getBoolean gives the stored boolean for the key, or defaultValue when that
 * key is absent.
 */
package app.core;

import android.content.SharedPreferences;

/** Reads the app's preferences. */
public final class PrefsReader {
    public static final PrefsReader INSTANCE = new PrefsReader();

    public boolean getBoolean(SharedPreferences prefs, String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
