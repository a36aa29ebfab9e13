package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Text checks of the app, through Kotlin's string functions. */
public final class TextUtils {

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** The last argument is the mask of the arguments left at their defaults; it changes nothing. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return contains(text, other, ignoreCase);
    }

    public static boolean equals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static String concat(String text, Object other) {
        return Intrinsics.stringPlus(text, other);
    }
}
