/*
 * A shared no-argument function that builds a new KeypadViewModelFactory on each call, used as the
 * factory supplier for KeypadActivity's lazy view model.
 */
package ocos.mathset.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.KeypadViewModelFactory;

public final class KeypadActivity$con extends Lambda implements Function0 {
    public static final KeypadActivity$con instance = new KeypadActivity$con();

    @Override
    public Object invoke() {
        return new KeypadViewModelFactory();
    }

    public KeypadActivity$con() {
        super(0);
    }
}
