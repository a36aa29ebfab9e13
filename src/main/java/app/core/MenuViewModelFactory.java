package app.core;

import app.core.u564c;
import app.core.u7406;

public final class MenuViewModelFactory implements u7406 {

    @Override
    public <T extends u564c> T に(Class<T> modelClass) {
        // Accepts MenuViewModel or any type it can be assigned to; any other class throws.
        if (modelClass.isAssignableFrom(MenuViewModel.class)) {
            return (T) new MenuViewModel();
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
