package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts ScreenViewModel or any type it can be assigned to; any other class throws.
        if (modelClass.isAssignableFrom(ScreenViewModel.class)) {
            return (T) new ScreenViewModel();
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
