/*
 * Task completion listener that forwards the Boolean result of a Remote Config task to an optional
 * callback.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class RemoteConfigListener<TResult> implements OnCompleteListener<Boolean> {
    public final Function1 callback;

    @Override
    public final void onComplete(Task<Boolean> task) {
        // getResult throws if the task failed, and this happens before the callback check, so a
        // failed task never reaches the callback.
        boolean updated = task.getResult();

        if (callback != null) {
            callback.invoke(task.getResult());
        }
    }

    public RemoteConfigListener(Function1 callback) {
        this.callback = callback;
    }
}
