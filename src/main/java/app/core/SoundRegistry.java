/*
 * Static holders for a SoundFactory and an insertion-ordered map of sounds by name; instance is
 * always null.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundRegistry {
    public static final SoundRegistry instance = null;
    public static SoundFactory factory;
    public static final Map<String, Sound> sounds = new LinkedHashMap<>();
}
