package app.core;

import kotlin.jvm.internal.Reflection;

public final class GameSettingsViewModel extends PuzzleViewModel implements GameSettingsActions {

    /**
     * Observers see only the event: onRetry2 arrives as CREATED and onDismiss2 as ERROR.
     */
    @Override
    public void onRetry2() {
        mutableState.postValue(ViewEvent.CREATED);
    }

    @Override
    public void onClose() {
        mutableState.postValue(ViewEvent.UPDATED);
    }

    @Override
    public void onDismiss2() {
        mutableState.postValue(ViewEvent.ERROR);
    }

    public GameSettingsViewModel() {
        super();
        Reflection.getOrCreateKotlinClass(GameSettingsViewModel.class).getSimpleName();
    }
}
