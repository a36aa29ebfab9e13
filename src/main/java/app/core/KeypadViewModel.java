package app.core;

import kotlin.jvm.internal.Reflection;

public final class KeypadViewModel extends PuzzleViewModel implements QuizAnswerListener {

    public KeypadViewModel() {
        super();
        Reflection.getOrCreateKotlinClass(KeypadViewModel.class).getSimpleName();
    }

    /**
     * Each listener callback posts exactly one ViewEvent, matching the callback's name.
     */
    @Override
    public void onCreated() {
        mutableState.postValue(ViewEvent.CREATED);
    }

    @Override
    public void onError() {
        mutableState.postValue(ViewEvent.ERROR);
    }

    @Override
    public void onUpdated() {
        mutableState.postValue(ViewEvent.UPDATED);
    }
}
