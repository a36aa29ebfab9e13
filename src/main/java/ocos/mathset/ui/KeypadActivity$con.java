package ocos.mathset.ui;

import app.core.KeypadViewModelFactory;
import app.core.LambdaBase;
import app.core.ResultCallback;

public final class KeypadActivity$con extends LambdaBase implements ResultCallback {
    /**
     * Shared stateless instance; each `invoke` builds a new KeypadViewModelFactory.
     */
    public static final KeypadActivity$con instance = new KeypadActivity$con();

    @Override
    public Object invoke() {
        return new KeypadViewModelFactory();
    }

    public KeypadActivity$con() {
        super(0);
    }
}
