package app.core;

public final class TimedEntryViewModel extends PuzzleViewModel implements TimedEntryActions {

    /**
     * Observers see only the event: onEdit arrives as CREATED and onAccept as ERROR.
     */
    @Override
    public void onEdit() {
        mutableState.post(ViewEvent.CREATED);
    }

    @Override
    public void onAccept() {
        mutableState.post(ViewEvent.ERROR);
    }

    @Override
    public void onCancel() {
        mutableState.post(ViewEvent.UPDATED);
    }

    public TimedEntryViewModel() {
        super();
        ((ClassInfo) ClassInfoFactory.forClass(TimedEntryViewModel.class)).getTag();
    }
}
