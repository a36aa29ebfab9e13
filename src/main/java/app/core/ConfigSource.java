/*
 * Holds an arbitrary source object and a version number, both fixed at construction.
 */
package app.core;

public abstract class ConfigSource {
    public final Object source;
    public final long version;

    public ConfigSource(Object source, long version) {
        this.source = source;
        this.version = version;
    }
}
