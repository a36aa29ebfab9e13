/*
 * Reacts to each ValidationError the view model posts by driving the puzzle activity. A success
 * state sets its guard's attempts back to zero and moves the flow on. A failure state retries
 * while its guard has retries left, then falls back to recovery such as
 * onErrorClearDatabaseAndFindLastQuiz, and otherwise calls failWith. Every state first calls
 * markInactive; branches that send a new query or command call markActive again before sending. A
 * state matched by no branch raises UnknownStateException.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StateChangeObserver<T> implements Observer<Object> {
    public final PuzzleCommonActivity activity;

    @Override
    public void onChanged(Object t) {
        ViewGroup viewGroup;
        ValidationError state2 = (ValidationError) t;
        PuzzleCommonActivity activity = this.activity;
        activity.markInactive();
        if (state2 == QuizErrors.SKIP) {
            // A skip only sets the attempt count back to zero; nothing else runs.
            activity.guardEpsilon.attempts = 0;
        } else if (state2 == QuizErrors.RESULT) {
            activity.guardEpsilon.attempts = 0;
            // countdown may be null when no ad session is open; if one is open, it is dismissed
            // before the primary action runs.
            AdSession countdownSession = activity.countdown;
            if (countdownSession != null) {
                countdownSession.dismiss();
            }
            activity.onPrimaryAction();
        } else if (state2 == QuizErrors.RETRY) {
            // Failure branches all follow the same order: retry, then fallback, then failWith;
            // failWith is followed by throw null, so this method never returns normally on that
            // path.
            if (activity.guardEpsilon.hasRetries()) {
                activity.markActive();
                // Sends the query for the current quiz state again through the second session.
                activity.getSession2().sendQuery(new QuizTypeState(activity.getQuizState()));
            } else if (activity.guardEpsilon.hasFallback()) {
                activity.onErrorClearDatabaseAndFindLastQuiz();
            } else {
                activity.failWith(state2);
                throw null;
            }
        } else if (state2 == LoadErrors.EMPTY2) {
            activity.guardGamma.attempts = 0;
            activity.showCompletion();
        } else if (state2 == LoadErrors.SELECTED) {
            activity.guardGamma.attempts = 0;
            activity.showQuestion(activity.getCurrentQuestion());
        } else if (state2 == LoadErrors.RETRY2) {
            if (activity.guardGamma.hasRetries()) {
                activity.notifyStateChanged();
            } else if (activity.guardGamma.hasFallback()) {
                activity.onErrorClearDatabaseAndFindLastQuiz();
            } else {
                activity.failWith(state2);
                throw null;
            }
        } else if (state2 == ResultErrors.RESULT) {
            activity.guardDelta.attempts = 0;
            // The title update runs in its own coroutine on the activity scope, so advanceQuiz and
            // checkIfBoxesAreEmpty run right after the launch without waiting for it.
            BuildersKt.launch(activity.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToolbarTitleCoroutine(activity, null));
            activity.advanceQuiz();
            activity.checkIfBoxesAreEmpty();
        } else if (state2 == ResultErrors.EMPTY || state2 == ResultErrors.RETRY) {
            if (activity.guardDelta.hasRetries()) {
                activity.showQuestion(activity.getCurrentQuestion());
            } else if (activity.guardDelta.hasFallback()) {
                activity.onErrorClearDatabaseAndFindLastQuiz();
            } else {
                activity.failWith(state2);
                throw null;
            }
        } else if (state2 == ConfirmErrors.CONFIRMED) {
            activity.guardAlpha.attempts = 0;
            activity.showQuestion(activity.getCurrentQuestion());
        } else if (state2 == ConfirmErrors.DISMISSED) {
            // A dismissal with retries left shows the completion screen instead of sending a
            // request again.
            if (activity.guardAlpha.hasRetries()) {
                activity.showCompletion();
            } else if (activity.guardAlpha.hasFallback()) {
                activity.onErrorClearDatabaseAndFindLastQuiz();
            } else {
                activity.failWith(state2);
                throw null;
            }
        } else if (state2 == NavErrors.PREVIOUS_STEP) {
            activity.guardBeta.attempts = 0;
        } else if (state2 == NavErrors.HINT || state2 == NavErrors.HINT_REQUEST) {
            // HINT and HINT_REQUEST use guardAlpha, the same budget as DISMISSED, not guardBeta.
            if (activity.guardAlpha.hasRetries()) {
                Id currentQuestion = activity.getCurrentQuestion();
                activity.markActive();
                activity.getSession2().sendCommand(new QuizRequest(currentQuestion.asString()));
                return;
            }
            if (!activity.guardAlpha.hasFallback()) {
                activity.failWith(state2);
                throw null;
            }
            // This fallback reloads instead of clearing the database: it shows the loading layout,
            // prepares it and loads the next quiz.
            viewGroup = activity.loadingLayout;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.VISIBLE);
                activity.prepareLoadingView();
                activity.loadNextQuiz();
                return;
            }
            // Reached only when loadingLayout is null.
            StringLookup.lookup(-1452464353979492329L);
            throw null;
        } else if (state2 == ViewEvent.CREATED) {
            activity.onAnswer(true);
        } else if (state2 == ViewEvent.UPDATED) {
            activity.onAnswer(false);
        } else if (state2 == ViewEvent.ERROR) {
            if (activity.guardZeta.hasRetries()) {
                // The stored request is sent again unchanged, so it must have been set before an
                // ERROR can be retried.
                Request request = activity.request;
                if (request != null) {
                    activity.markActive();
                    activity.getSession2().sendCommand(request);
                    return;
                } else {
                    StringLookup.lookup(-1452470341163902953L);
                    throw null;
                }
            }
            if (!activity.guardZeta.hasFallback()) {
                activity.failWith(state2);
                throw null;
            }
            activity.onErrorClearDatabaseAndFindLastQuiz();
        } else {
            // NEXT hides the loading layout and resets the counters; PREVIOUS always ends in
            // failWith.
            if (state2 == ExitErrors.NEXT) {
                viewGroup = activity.loadingLayout;
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                    activity.resetCounters();
                    return;
                }
                StringLookup.lookup(-1452464414109034473L);
                throw null;
            }
            if (state2 == ExitErrors.PREVIOUS) {
                activity.failWith(state2);
                throw null;
            }
            EmptyHolder emptyHolder = EmptyHolder.INSTANCE;
            String suffix = StringLookup.lookup(-1452458663147825129L);
            Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
            throw new UnknownStateException(StringLookup.lookup(-1452464147821062121L) + suffix);
        }
    }

    public StateChangeObserver(PuzzleCommonActivity activity) {
        this.activity = activity;
    }

}
