package app.core;

public final class KeypadViewModel extends PuzzleViewModel implements QuizAnswerListener {

    public KeypadViewModel() {
        super();
        ((ClassInfo) ClassInfoFactory.forClass(KeypadViewModel.class)).getTag();
    }

    /**
     * Each listener callback posts exactly one ViewEvent, matching the callback's name.
     */
    @Override
    public void onCreated() {
        mutableState.post(ViewEvent.CREATED);
    }

    @Override
    public void onError() {
        mutableState.post(ViewEvent.ERROR);
    }

    @Override
    public void onUpdated() {
        mutableState.post(ViewEvent.UPDATED);
    }
}
