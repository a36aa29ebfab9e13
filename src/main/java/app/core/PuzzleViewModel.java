/*
 * Turns callbacks from several quiz listener interfaces into one stream of ValidationError
 * constants on a LiveData that the activity observes. Each callback sets exactly one constant.
 * Some callbacks first store the payload they carry (an Id, a QuizResult or a QuizDetailResult) in
 * a public field, so an observer can read it as soon as it is notified. setValue is used
 * throughout, so every callback must run on the main thread.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Reflection;

public class PuzzleViewModel extends ViewModel implements QuizResultListener, QuizModeListener, QuizResultListener2, QuizDetailListener, QuizActionListener, QuizTypeListener, QuizIdPresenter {

    public final String tag = Reflection.getOrCreateKotlinClass(PuzzleViewModel.class).getSimpleName();

    public MutableLiveData<ValidationError> mutableState;

    /**
     * Points at the same object as mutableState, so observers of this read-only view see every
     * value set through mutableState.
     */
    public final LiveData<ValidationError> state;

    /**
     * Written by both showResult(QuizDetailResult) and onResult; it stays null until one of them
     * runs.
     */
    public QuizResult session;

    public QuizDetailResult binding;

    /**
     * Assigned before the matching constant is posted, so an observer reacting to SELECTED,
     * CONFIRMED or QuizErrors.RESULT already finds the new value here.
     */
    public Id currentQuestion;

    public PuzzleViewModel() {
        MutableLiveData<ValidationError> mutableLiveData = new MutableLiveData<>();
        this.mutableState = mutableLiveData;
        this.state = mutableLiveData;
    }

    @Override
    public void showEmpty() {
        this.mutableState.setValue(ResultErrors.EMPTY);
    }

    @Override
    public void showRetry() {
        this.mutableState.setValue(ResultErrors.RETRY);
    }

    @Override
    public void showRetry2() {
        this.mutableState.setValue(LoadErrors.RETRY2);
    }

    @Override
    public void showResult(Id id) {
        this.currentQuestion = id;
        this.mutableState.setValue(LoadErrors.SELECTED);
    }

    @Override
    public void showResult(QuizDetailResult result) {
        this.binding = result;
        QuizState2 quizState2 = result.meta;
        // Copies the six fields of result.meta into a new QuizResult, so session has the same type
        // whichever result callback arrived.
        this.session = new QuizResult(quizState2.quizId, quizState2.position, quizState2.correctCount, quizState2.wrongCount, quizState2.enabled, quizState2.questionType);
        this.mutableState.setValue(ResultErrors.RESULT);
    }

    @Override
    public void showEmpty2() {
        this.mutableState.setValue(LoadErrors.EMPTY2);
    }

    @Override
    public void onConfirm(Id id) {
        this.currentQuestion = id;
        this.mutableState.setValue(ConfirmErrors.CONFIRMED);
    }

    @Override
    public void onDismiss() {
        this.mutableState.setValue(ConfirmErrors.DISMISSED);
    }

    @Override
    public void onHintRequested() {
        this.mutableState.setValue(NavErrors.HINT);
    }

    @Override
    public void onPreviousStep() {
        this.mutableState.setValue(NavErrors.PREVIOUS_STEP);
    }

    @Override
    public void onPrevious() {
        this.mutableState.setValue(ExitErrors.PREVIOUS);
    }

    @Override
    public void onNext() {
        this.mutableState.setValue(ExitErrors.NEXT);
    }

    @Override
    public void onSkip() {
        this.mutableState.setValue(QuizErrors.SKIP);
    }

    @Override
    public void onRetry() {
        this.mutableState.setValue(QuizErrors.RETRY);
    }

    @Override
    public void onResult(QuizResult result) {
        this.session = result;
        // stateId becomes the current question, so session and currentQuestion both describe this
        // result.
        this.currentQuestion = result.stateId;
        this.mutableState.setValue(QuizErrors.RESULT);
    }

    /**
     * Starting and stopping post nothing, so observers get no event for them.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onStopped() {

    }

    /**
     * QuizIdErrorHandler's calls: the quiz is shown (PREVIOUS_STEP), its id is invalid (HINT) or it was
     * not found (HINT_REQUEST).
     */
    @Override
    public void showQuiz() {
        onPreviousStep();
    }

    @Override
    public void showInvalidId() {
        onHintRequested();
    }

    @Override
    public void showNotFound() {
        // Unlike showInvalidId, this sets its own HINT_REQUEST constant; StateChangeObserver
        // handles it in the same branch as HINT.
        this.mutableState.setValue(NavErrors.HINT_REQUEST);
    }
}
