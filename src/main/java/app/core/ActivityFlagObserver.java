/*
 * Watches a stream of Boolean values and, each time true arrives, locks the answer on the given
 * puzzle activity through PuzzleCommonActivity.lockAnswer; a false value does nothing.
 */
package app.core;

import androidx.lifecycle.Observer;

public final class ActivityFlagObserver<T> implements Observer<Object> {
    public final PuzzleCommonActivity activity;

    @Override
    public void onChanged(Object t) {
        // The cast assumes only Boolean values are posted; a null value would throw
        // NullPointerException when it is unboxed in the if below.
        Boolean shouldLock = (Boolean) t;
        String string = this.activity.logTag;
        if (shouldLock) {
            PuzzleCommonActivity activity = this.activity;
            String tag = activity.logTag;
            PuzzleCommonActivity.lockAnswer(activity);
        }
    }

    public ActivityFlagObserver(PuzzleCommonActivity activity) {
        this.activity = activity;
    }

}
