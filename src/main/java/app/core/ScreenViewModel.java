package app.core;

import kotlin.jvm.internal.Reflection;

public final class ScreenViewModel extends PuzzleViewModel implements ScreenActions {

    public ScreenViewModel() {
        super();
        Reflection.getOrCreateKotlinClass(ScreenViewModel.class).getSimpleName();
    }

    /**
     * Observers see only the event, so confirm arrives as ERROR and cancel as UPDATED.
     */
    @Override
    public void confirm() {
        mutableState.postValue(ViewEvent.ERROR);
    }

    @Override
    public void reset() {
        mutableState.postValue(ViewEvent.CREATED);
    }

    @Override
    public void cancel() {
        mutableState.postValue(ViewEvent.UPDATED);
    }
}
