package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality. */
public final class Equality {

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
