package app.core;

import android.content.SharedPreferences;

/** Writes one value of the app's preferences; the type code says its type (3: long). */
public final class PreferenceWriter {
    public static final int LONG = 3;

    public static void put(SharedPreferences prefs, String key, int typeCode, Object value) {
        if (typeCode != LONG) {
            throw new IllegalArgumentException("unknown preference type " + typeCode);
        }
        prefs.edit().putLong(key, ((Number) value).longValue()).apply();
    }
}
