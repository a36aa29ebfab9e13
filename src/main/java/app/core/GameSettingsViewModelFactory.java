package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class GameSettingsViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts GameSettingsViewModel or any type it can be assigned to; any other class throws.
        if (modelClass.isAssignableFrom(GameSettingsViewModel.class)) {
            return (T) new GameSettingsViewModel();
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
