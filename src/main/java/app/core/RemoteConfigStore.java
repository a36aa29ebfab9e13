/*
 * ConfigSource wrapper around the FirebaseRemoteConfig singleton, captured at construction.
 * getStringValue reads a key as a string, and callers use remoteConfig directly for other types.
 */
package app.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigStore extends ConfigSource {
    public final FirebaseRemoteConfig remoteConfig;
    public static final String logTag = "환";

    public RemoteConfigStore(Object source, long version) {
        super(source, version);
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
    }


    public String getStringValue(String key) {
        return this.remoteConfig.getString(key);
    }
}
