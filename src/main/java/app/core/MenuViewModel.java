package app.core;

import kotlin.jvm.internal.Reflection;

public final class MenuViewModel extends PuzzleViewModel implements QuizQuestionListener {

    public MenuViewModel() {
        super();
        Reflection.getOrCreateKotlinClass(MenuViewModel.class).getSimpleName();
    }

    /**
     * Each listener callback posts exactly one ViewEvent, matching the callback's name.
     */
    @Override
    public void onError() {
        mutableState.postValue(ViewEvent.ERROR);
    }

    @Override
    public void onCreated() {
        mutableState.postValue(ViewEvent.CREATED);
    }

    @Override
    public void onUpdated() {
        mutableState.postValue(ViewEvent.UPDATED);
    }
}
