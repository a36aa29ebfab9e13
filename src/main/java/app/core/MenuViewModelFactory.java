package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class MenuViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts MenuViewModel or any type it can be assigned to; any other class throws.
        if (modelClass.isAssignableFrom(MenuViewModel.class)) {
            return (T) new MenuViewModel();
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
