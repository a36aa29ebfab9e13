/*
 * Empty base type for sound objects; SoundPlayer is the concrete subclass shown.
 */
package app.core;

public abstract class Sound {
}
