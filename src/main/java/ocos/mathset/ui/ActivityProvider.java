/*
 * Supplies the ViewModelStore of the wrapped activity as a no-argument Kotlin function, so a lazy
 * view-model lookup reads that activity's store when it resolves.
 */
package ocos.mathset.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda
        implements Function0 {
    public final ComponentActivity activity;

    public ActivityProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getViewModelStore();
    }
}
