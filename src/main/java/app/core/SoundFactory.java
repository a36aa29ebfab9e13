/*
 * Abstract factory whose create returns a Sound; SoundPlayerFactory implements it.
 */
package app.core;

public abstract class SoundFactory {
    public abstract Sound create();
}
