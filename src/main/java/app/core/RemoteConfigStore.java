package app.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * String lookups over FirebaseRemoteConfig. The constructor requires the default FirebaseApp to
 * exist.
 */
public final class RemoteConfigStore extends ConfigSource {
    public final FirebaseRemoteConfig remoteConfig;
    public static final String logTag = "환";

    public RemoteConfigStore(Object source, long version) {
        super(source, version);
        FirebaseApp app = FirebaseApp.ん();
        app.に();
        this.remoteConfig = app.る.に(RemoteConfigComponent.class).げ();
    }


    /**
     * Never returns null. The lookup tries active values first, then defaults, and falls back to
     * "" when neither has the key.
     */
    public String getStringValue(String key) {
        String fallbackValue = null;
        ConfigGetParameterHandler handler = this.remoteConfig.る;
        ConfigContainer active = ConfigGetParameterHandler.ん(handler.人);
        String value;
        if (active != null) {
            JSONObject json = active.げ;
            try {
                 // JSONObject.getString throws JSONException for a missing key, so a miss counts
                 // as absent and the defaults are tried.
                 value = json.getString(key);
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }

        if (value != null) {
            handler.に(key, ConfigGetParameterHandler.ん(handler.人));
        } else {
            ConfigContainer defaults = ConfigGetParameterHandler.ん(handler.間);
            if (defaults != null) {
                JSONObject defaultsJson = defaults.げ;
                try {
                    fallbackValue = defaultsJson.getString(key);
                } catch (JSONException e) {
                    // ignore
                }
            }
            if (fallbackValue != null) {
                value = fallbackValue;
            } else {
                String.format("No value of type '%s' exists for parameter key '%s'.", new Object[]{"String", key});
                value = "";
            }
        }

        return value;
    }
}
