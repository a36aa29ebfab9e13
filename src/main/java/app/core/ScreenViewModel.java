package app.core;

public final class ScreenViewModel extends PuzzleViewModel implements ScreenActions {

    public ScreenViewModel() {
        super();
        ((ClassInfo) ClassInfoFactory.forClass(ScreenViewModel.class)).getTag();
    }

    /**
     * Observers see only the event, so confirm arrives as ERROR and cancel as UPDATED.
     */
    @Override
    public void confirm() {
        mutableState.post(ViewEvent.ERROR);
    }

    @Override
    public void reset() {
        mutableState.post(ViewEvent.CREATED);
    }

    @Override
    public void cancel() {
        mutableState.post(ViewEvent.UPDATED);
    }
}
