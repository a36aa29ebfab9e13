package app.core;

import java.util.Arrays;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** List helpers of the app, through Kotlin's collection functions. */
public final class Lists {

    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T last(List<T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T firstOf(T[] array) {
        return ArraysKt.first(array);
    }

    public static <T> List<T> copyOf(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }

    public static String join(String[] parts) {
        return String.join(", ", parts);
    }
}
