/*
 * Supplies the values that PuzzleCommonActivity caches: kind 0 returns the first number button's
 * measured width, kind 1 the first slot view's measured width and kind 2 getSlotSize. Any other
 * kind throws NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SizeProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public SizeProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((PuzzleCommonActivity) owner).getButtonWidth();
            case 1:
                return ((PuzzleCommonActivity) owner).getSlotAreaWidth();
            case 2:
                return ((PuzzleCommonActivity) owner).getSlotSize();
            default:
                throw null;
        }
    }
}
