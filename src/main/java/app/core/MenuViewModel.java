package app.core;

public final class MenuViewModel extends PuzzleViewModel implements QuizQuestionListener {

    public MenuViewModel() {
        super();
        ((ClassInfo) ClassInfoFactory.forClass(MenuViewModel.class)).getTag();
    }

    /**
     * Each listener callback posts exactly one ViewEvent, matching the callback's name.
     */
    @Override
    public void onError() {
        mutableState.post(ViewEvent.ERROR);
    }

    @Override
    public void onCreated() {
        mutableState.post(ViewEvent.CREATED);
    }

    @Override
    public void onUpdated() {
        mutableState.post(ViewEvent.UPDATED);
    }
}
