/*
 * Holds an integer type fixed at construction and a mutable string value. Both text fields start
 * empty, and label never changes afterwards.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class PuzzleItem {
    public final int type;
    public final String simpleName;
    public final String label;
    public String value;

    public PuzzleItem(int type) {
        this.type = type;
        this.simpleName = Reflection.getOrCreateKotlinClass(PuzzleItem.class).getSimpleName();
        this.label = "";
        this.value = "";
    }
}
