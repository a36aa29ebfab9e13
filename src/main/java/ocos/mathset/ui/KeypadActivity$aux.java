/*
 * Supplies the given activity's ViewModelStore when invoked, so KeypadActivity's lazy view model
 * is looked up in that store only on first use.
 */
package ocos.mathset.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class KeypadActivity$aux extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getViewModelStore();
    }

    public KeypadActivity$aux(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
