package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class KeypadViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts KeypadViewModel or any type it can be assigned to; any other class throws.
        if (modelClass.isAssignableFrom(KeypadViewModel.class)) {
            return (T) new KeypadViewModel();
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
