/*
 * Pads a list up to a target size with leading items from a second list, then returns a view
 * trimmed to exactly that size.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

public final class ListPadder {
    public static final ListPadder instance = null;
    public static final String label = Reflection.getOrCreateKotlinClass(ListPadder.class).getSimpleName();

    public static final <Type> List<Type> padWithItems(List<Type> first, int size, List<? extends Type> second) {
        if (first.size() < size) {
            int missing = size - first.size();
            // Changes first in place; if second holds fewer than missing items, subList throws.
            // Example: first of 1, size 3, appends second's first 2.
            first.addAll(CollectionsKt.toList(second).subList(0, missing));
        }

        return first.subList(0, size);
    }
}
