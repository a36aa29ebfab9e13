package app.core;

import app.core.u564c;
import app.core.u7406;

public final class KeypadViewModelFactory implements u7406 {

    @Override
    public <T extends u564c> T に(Class<T> modelClass) {
        // Accepts KeypadViewModel or any type it can be assigned to; any other class throws.
        if (modelClass.isAssignableFrom(KeypadViewModel.class)) {
            return (T) new KeypadViewModel();
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
