package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class TimedEntryViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts TimedEntryViewModel or any type it can be assigned to; any other class throws.
        if (modelClass.isAssignableFrom(TimedEntryViewModel.class)) {
            return (T) new TimedEntryViewModel();
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
