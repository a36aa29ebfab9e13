package app.core;

import java.util.Objects;

@DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$setToolbarTitleWithLevelInformation$1", f = "PuzzleCommonActivity.kt", l = {1116, 1121}, m = "invokeSuspend")
public final class ToolbarTitleCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final PuzzleCommonActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ConsentInfos.throwOnFailure(obj);
            } else {
                if (i != 2) {
                    throw new IllegalStateException(StringLookup.lookup(-1452465998951966697L));
                }
                ConsentInfos.throwOnFailure(obj);
                return Payload.INSTANCE;
            }
        } else {
            ConsentInfos.throwOnFailure(obj);
            LevelStateRepository answerChecker = PuzzleCommonActivity.getAnswerChecker(this.activity);
            QuizType quizState = this.activity.getQuizState();
            // Label 1 marks the load as in flight; a resume skips straight to the cast of its
            // result.
            this.label = 1;
            obj = answerChecker.load(quizState, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        QuizTile quizTile = (QuizTile) obj;
        LevelStateRepository answerChecker2 = PuzzleCommonActivity.getAnswerChecker(this.activity);
        QuizType quizState2 = this.activity.getQuizState();
        Objects.requireNonNull(answerChecker2);
        // Assumes levelMap holds an entry for the current quiz type.
        int size = LevelStateRepository.levelMap.get(quizState2).size();
        String string = this.activity.getSession().getString(StringKey.LEVEL_LABEL);
        // The title is held in an ObjectRef so the nested SetTitleOnMain can read it.
        ObjectRef objectRef = new ObjectRef();
        // For example, label "Level", tile id 3 and 12 levels give "Level 3", then the looked-up
        // separator, then "12".
        objectRef.element = string + " " + quizTile.id + StringLookup.lookup(-1452466016131835881L) + size;
        DispatcherHolder dispatcherHolder = DispatcherProvider.holder;
        MainThreadDispatcher coroutineDispatcher = MainDispatchers.MAIN;
        @DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$setToolbarTitleWithLevelInformation$1$1", f = "PuzzleCommonActivity.kt", l = {}, m = "invokeSuspend")
        final class SetTitleOnMain extends SuspendLambda implements Function2 {
            @Override
            public final Continuation<Payload> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Payload>) (Continuation) new SetTitleOnMain(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((SuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Payload.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ConsentInfos.throwOnFailure(obj);
                BaseActivity baseActivity = ToolbarTitleCoroutine.this.activity;
                String str = (String) objectRef.element;
                baseActivity.setTitle(str);
                return Payload.INSTANCE;
            }

            public SetTitleOnMain(Continuation continuation) {
                super(2, continuation);
            }
        }

        SetTitleOnMain setTitleOnMain = new SetTitleOnMain(null);
        this.label = 2;
        // setTitle touches views, so it runs on the main dispatcher; label 2 lets a resume return
        // at once.
        if (ConsentInfos.withContext(coroutineDispatcher, setTitleOnMain, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Payload.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolbarTitleCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Payload.INSTANCE);
    }

    public ToolbarTitleCoroutine(PuzzleCommonActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Payload> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Payload>) (Continuation) new ToolbarTitleCoroutine(this.activity, continuation);
    }
}
