/*
 * Starts the stored MediaPlayer when its asynchronous preparation completes, using the stored
 * reference rather than the callback argument.
 */
package app.core;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        player.start();
    }

    public PlayerPreparedListener(MediaPlayer player) {
        this.player = player;
    }

}
