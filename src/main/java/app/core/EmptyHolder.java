/*
 * Holds only a null INSTANCE; loading the class runs a Kotlin class-name lookup whose result is
 * discarded.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = null;

    static {
        Reflection.getOrCreateKotlinClass(EmptyHolder.class).getSimpleName();
    }
}
