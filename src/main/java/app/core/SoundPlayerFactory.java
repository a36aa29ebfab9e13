/*
 * Creates a fresh SoundPlayer bound to the stored context on each create call.
 */
package app.core;

import android.content.Context;

public final class SoundPlayerFactory extends SoundFactory {
    public final Context context;

    @Override
    public Sound create() {
        return new SoundPlayer(this.context);
    }

    public SoundPlayerFactory(Context context) {
        this.context = context;
    }
}
