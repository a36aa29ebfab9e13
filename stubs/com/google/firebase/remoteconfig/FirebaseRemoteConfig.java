// Stand-in for Firebase Remote Config, which no registry here serves. No network: one
// process-wide instance holds the defaults the app sets and the active values; a value is looked
// up in the active values first, then in the defaults, then "" (getString) or 0 (getLong).
// fetchAndActivate() activates what the stand-in's "server" holds, which only the test hook
// setFetchedValues fills (empty unless set), and answers true when that changed the active values.
// Test hooks (not in the real SDK): setFetchedValues, resetForTests.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized long getLong(String key) {
        Long value = toLong(active.get(key));
        if (value == null) {
            value = toLong(defaults.get(key));
        }
        return value != null ? value : DEFAULT_VALUE_FOR_LONG;
    }

    /** Test hook: the values the Remote Config server would send on the next fetch. */
    public synchronized void setFetchedValues(Map<String, Object> values) {
        fetched.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            fetched.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /** Test hook: forgets defaults, active and fetched values. */
    public synchronized void resetForTests() {
        defaults.clear();
        active.clear();
        fetched.clear();
    }

    private static Long toLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
