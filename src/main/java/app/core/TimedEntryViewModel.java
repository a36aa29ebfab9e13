package app.core;

import kotlin.jvm.internal.Reflection;

public final class TimedEntryViewModel extends PuzzleViewModel implements TimedEntryActions {

    /**
     * Observers see only the event: onEdit arrives as CREATED and onAccept as ERROR.
     */
    @Override
    public void onEdit() {
        mutableState.postValue(ViewEvent.CREATED);
    }

    @Override
    public void onAccept() {
        mutableState.postValue(ViewEvent.ERROR);
    }

    @Override
    public void onCancel() {
        mutableState.postValue(ViewEvent.UPDATED);
    }

    public TimedEntryViewModel() {
        super();
        Reflection.getOrCreateKotlinClass(TimedEntryViewModel.class).getSimpleName();
    }
}
