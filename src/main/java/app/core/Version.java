/*
 * Numbered version value whose equality and hash depend only on the number, so two separate
 * Version(1) instances are equal and both hash to 1. VERSION_ONE is the shared instance that
 * queries and requests use.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class Version {

    public static final Version NONE = null;
    public static final Version VERSION_ONE = new Version(1);

    public final int number;

    public final String label;

    public Version(int number) {
        this.number = number;
        this.label = Reflection.getOrCreateKotlinClass(Version.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Version) {
            Version other = (Version) obj;
            return this.number == other.number;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the number itself, which matches equals: equal numbers give equal hashes.
        return this.number;
    }
}
