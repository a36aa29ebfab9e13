/*
 * Sets the activity's title to a level label built from the active level of the current quiz type
 * and the number of level tiles for that type. It suspends at two points: first on the
 * repository's getActiveLevel, then on withContext to the main dispatcher, where a nested block
 * calls setTitle. The label field tracks where it resumes: 0 starts, 1 resumes with the active
 * tile in obj, and 2 finishes after the title has been set.
 */
package app.core;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;

@DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$setToolbarTitleWithLevelInformation$1", f = "PuzzleCommonActivity.kt", l = {1116, 1121}, m = "invokeSuspend")
public final class ToolbarTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PuzzleCommonActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // With label 1, the resumed obj is the QuizTile from getActiveLevel and falls through to
        // the title-building code shared with the first pass; with label 2, only the failure check
        // is left.
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                if (i != 2) {
                    throw new IllegalStateException(StringLookup.lookup(-1452465998951966697L));
                }
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            LevelStateRepository answerChecker = PuzzleCommonActivity.getRepository(this.activity);
            QuizType quizState = this.activity.getQuizState();
            // label moves to 1 before the call, so a suspension resumes in the label 1 branch.
            this.label = 1;
            obj = answerChecker.getActiveLevel(quizState, this);
            // If getActiveLevel finishes without suspending, obj already holds the tile and the
            // code goes straight on.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        QuizTile quizTile = (QuizTile) obj;
        LevelStateRepository answerChecker2 = PuzzleCommonActivity.getRepository(this.activity);
        QuizType quizState2 = this.activity.getQuizState();
        Objects.requireNonNull(answerChecker2);
        // The total in the title is the number of tiles stored for this quiz type, not the tile
        // id.
        int size = LevelStateRepository.levelTiles.get(quizState2).size();
        String string = this.activity.getSession().getString(StringKey.LEVEL_LABEL);
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        // For tile id 3 out of 10 tiles, the text is the level label, a space, "3", the looked-up
        // separator, then "10"; it is kept in a Ref.ObjectRef so the nested block can read it.
        objectRef.element = string + " " + quizTile.id + StringLookup.lookup(-1452466016131835881L) + size;
        Dispatchers dispatcherHolder = Dispatchers.INSTANCE;
        MainCoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
        // Runs on the main dispatcher because setTitle changes the activity's views; it has no
        // suspension point, so it completes in one call.
        @DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$setToolbarTitleWithLevelInformation$1$1", f = "PuzzleCommonActivity.kt", l = {}, m = "invokeSuspend")
        final class SetTitleOnMain extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new SetTitleOnMain(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((SetTitleOnMain) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                BaseActivity baseActivity = ToolbarTitleCoroutine.this.activity;
                String str = (String) objectRef.element;
                baseActivity.setTitle(str);
                return Unit.INSTANCE;
            }

            public SetTitleOnMain(Continuation continuation) {
                super(2, continuation);
            }
        }

        SetTitleOnMain setTitleOnMain = new SetTitleOnMain(null);
        // label is set to 2 first, so resuming after withContext only rethrows a failure and
        // returns.
        this.label = 2;
        if (BuildersKt.withContext(coroutineDispatcher, setTitleOnMain, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolbarTitleCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ToolbarTitleCoroutine(PuzzleCommonActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToolbarTitleCoroutine(this.activity, continuation);
    }
}
