/*
 * Plays audio assets with one MediaPlayer at a time. playAsset opens the asset and hands its
 * descriptor to playDescriptor, which releases any previous player, builds a new one that starts
 * itself once prepared and resets on completion, and stores it in player. Errors from playAsset
 * are logged, not thrown.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public final class SoundPlayer extends Sound {
    public MediaPlayer player;
    public final Context context;
    /**
     * Takes the simple name of Sound, so the value is "Sound".
     */
    public static final String TAG = Sound.class.getSimpleName();


    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void playAsset(String name, boolean looping) {
        try {
            AssetFileDescriptor afd = context.getAssets().openFd(name);
            playDescriptor(afd, looping);
        } catch (Exception e) {
            CompositeLogger.INSTANCE.logException(e);
        }
    }

    public final void playDescriptor(AssetFileDescriptor afd, boolean looping) throws IOException {
        MediaPlayer current = player;
        if (current != null ? current.isPlaying() : false) {
            MediaPlayer playing = player;
            if (playing != null) {
                playing.stop();
                playing.reset();
            }
        }
        // The replaced player is released, whether it still played or not.
        if (current != null) {
            current.release();
        }

        MediaPlayer mp = new MediaPlayer();
        mp.setOnPreparedListener(new PlayerPreparedListener(mp));
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer completed) {
                // On completion the player is only reset, not released; the reference stays in
                // player and is released on the next call.
                if (completed != null) {
                    completed.reset();
                }
            }
        });
        if (looping) {
            mp.setLooping(looping);
        }

        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

        try {
            // The descriptor is closed once setDataSource has returned; a failure to close is
            // logged and playback still goes ahead.
            afd.close();
        } catch (Exception e) {
            CompositeLogger.INSTANCE.logException(e);
        }

        // Preparation is asynchronous and PlayerPreparedListener starts playback, so this method
        // returns before any sound plays.
        mp.prepareAsync();
        player = mp;
    }
}
