package ocos.mathset.ui;

import androidx.activity.ComponentActivity;

import app.core.LambdaBase;
import app.core.ResultCallback;

/**
 * Supplies the activity's ViewModelStore for the lazily created view model in KeypadActivity.
 */
public final class KeypadActivity$aux extends LambdaBase implements ResultCallback {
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
