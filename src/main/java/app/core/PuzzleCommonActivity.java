/*
 * Base screen for the drag-and-drop number puzzles. onCreate measures the display, binds the
 * board, the number buttons and the slots, picks the ad configuration for the game's difficulty
 * key and starts the game; starting registers the view model's handlers on the message bus and
 * sends the first state query. The first time the window gains focus, the board is laid out: three
 * slot positions run across the top, the first and third become drop targets, and the number
 * buttons below become source tiles. Touching a tile selects it, board touches drag it, and on
 * release it snaps to a nearby target; once every target is filled, the subclass gets the new pair
 * through linkTiles. Answers, quiz loading and error recovery run as coroutines in a supervisor
 * scope.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ocos.mathset.ui.MatchGameActivity;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.SupervisorKt;

public abstract class PuzzleCommonActivity extends SignatureGuard implements AdType {

    public final String logTag = Reflection.getOrCreateKotlinClass(PuzzleCommonActivity.class).getSimpleName();
    /**
     * A failing child coroutine does not cancel its siblings; onResume replaces the scope once it
     * is no longer active.
     */
    public CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    public ViewGroup popupLayout;
    public ViewGroup loadingLayout;
    /**
     * Back presses since the last exit or pause; onPause resets it to 0.
     */
    public int backPressCount;
    public static final int ZERO = 0;
    public final int defaultLimit = 1;
    /**
     * Six counters created with limit 1; resetCounters sets their attempts back to 0 on every
     * pause.
     */
    public final RetryCounter guardAlpha = new RetryCounter(defaultLimit);
    public final RetryCounter guardBeta = new RetryCounter(defaultLimit);
    public final RetryCounter guardGamma = new RetryCounter(defaultLimit);
    public final RetryCounter guardDelta = new RetryCounter(defaultLimit);
    public final RetryCounter guardEpsilon = new RetryCounter(defaultLimit);
    public final RetryCounter guardZeta = new RetryCounter(defaultLimit);
    /**
     * Set after the popup's views are wired the first time, so later popups only change
     * visibility.
     */
    public AtomicBoolean popupShown = new AtomicBoolean(false);
    /**
     * True once initializeBoard has laid out the board. It stops the board from being laid out
     * again on each focus gain, and it lets a single back press leave.
     */
    public AtomicBoolean setupDone = new AtomicBoolean(false);
    /**
     * Set to TRUE when board layout finishes; startGame observes it with an ActivityFlagObserver.
     */
    public final MutableLiveData<Boolean> resultSignal = new MutableLiveData<>();
    /**
     * lockAnswer sets this on its first call, so the view model's state gets only one observer
     * while an answer is pending.
     */
    public final AtomicBoolean answerPending = new AtomicBoolean(false);
    /**
     * findButtons fills this in a fixed order, and that order becomes the order of sourceTiles and
     * of the values in updateTileValues.
     */
    public final List<Button> numberButtons = new ArrayList<>();
    public final List<View> slotViews = new ArrayList<>();
    /**
     * Ad session, created in onCreate only for a recognised ad unit and otherwise null; onPause,
     * onDestroy and runAfterCountdown each check for null.
     */
    public AdSession countdown;
    public Request request;
    public AdBannerConfig currentQuiz;
    /**
     * Sizes in pixels, computed on the first read and then cached. Tile size is the first slot
     * view's measured width, spacing is the first number button's measured width, and the snap
     * threshold equals the tile size. They must first be read after layout, or a measured width of
     * 0 would be cached.
     */
    public final Lazy tileSizeLazy = LazyKt.lazy(new SizeProvider(1, this));
    public final Lazy spacingLazy = LazyKt.lazy(new SizeProvider(0, this));
    public final Lazy snapThresholdLazy = LazyKt.lazy(new SizeProvider(2, this));
    public int gameWidth;
    public int gameHeight;
    public RelativeLayout boardLayout;
    /**
     * Three slot columns; layoutAnswerTiles uses gridRows as the number of buttons placed per row.
     */
    public final int gridColumns = 3;
    public final int gridRows = 3;
    /**
     * Drop targets, taken from the first and third slot positions.
     */
    public final List<PointerState> targetTiles = new ArrayList<>();
    public final List<PointerState> sourceTiles = new ArrayList<>();
    /**
     * Tile picked by the last touch on a number button; onBoardTouch drags it and clears it on
     * release.
     */
    public PointerState selectedTile;
    public boolean dragging;
    /**
     * Previous touch position on the board; each move event is turned into a delta from it.
     */
    public int lastTouchX;
    public int lastTouchY;
    public PointerState spareTile;

    static {
        Reflection.getOrCreateKotlinClass(PuzzleCommonActivity.class).getSimpleName();
    }

    public abstract void showWrongFeedback();
    public abstract void handleUnsolved();
    public abstract QuizType getQuizState();
    public abstract PuzzleViewModel getViewModel();
    public abstract TextValue getDifficulty();
    public abstract ButtonStyle getTileFactory();
    public abstract void linkTiles(PointerState target, PointerState tile);
    public abstract int getLevelCount();
    public abstract void showCorrectFeedback();
    public abstract void prepareLoadingView();
    public abstract void initLayout();
    public abstract void initBoardViews();
    public abstract void onAnswerFinished();

    /**
     * Only while answerPending is false does this set the flag and attach a StateChangeObserver to
     * the view model's state, so repeated calls add no extra observers.
     */
    public static final void lockAnswer(PuzzleCommonActivity activity) {
        if (!activity.answerPending.get()) {
            activity.answerPending.set(true);
            activity.getViewModel().state.observe(activity, new StateChangeObserver<>(activity));
        }
    }

    public static final LevelStateRepository getRepository(PuzzleCommonActivity activity) {
        return (LevelStateRepository) activity.repository.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        // The display size in pixels becomes the game area. If either axis reports 0, the system
        // display metrics are tried, and if those are 0 too the screen throws
        // IllegalStateException.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int[] gameSize = new int[]{point.x, point.y};
        gameWidth = gameSize[0];
        gameHeight = gameSize[1];
        if (gameWidth == 0 || gameHeight == 0) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            int[] fallbackSize = new int[]{metrics.widthPixels, metrics.heightPixels};
            gameWidth = fallbackSize[0];
            gameHeight = fallbackSize[1];
            if (gameWidth == 0 || gameHeight == 0) {
                throw new IllegalStateException(StringLookup.lookup(-1452472175114938345L));
            }
        }
        // bindBoardTouch needs boardLayout to be set by this point, and throws
        // NullPointerException without it.
        bindViews();
        initBoardViews();
        findButtons();
        bindBoardTouch();
        loadingLayout = findViewById(com.ocosys.games.mathset.R.id.loadingLayout);
        if (loadingLayout != null) {
            // A click listener that does nothing makes the overlay consume taps, so they don't
            // reach the views below it.
            loadingLayout.setOnClickListener(NoOpClickListener.INSTANCE);
        } else {
            StringLookup.lookup(-1452464053331781609L);
            throw null;
        }

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UiPositionCheckCoroutine(this, null));

        GameSettings2 settings2 = getSettings2();
        TextValue difficulty = getDifficulty();
        AdBannerConfig currentQuizTemp;
        // Each known difficulty key resolves its own ad config through applyRemoteConfig, using
        // that game's prefs, unit and ttl keys; an unknown key falls back to NUMBER_PUZZLE_AD as
        // it is.
        if (Intrinsics.areEqual(difficulty, AppConfig.PLAY_KEY)) {
            currentQuizTemp = settings2.applyRemoteConfig(
                    AppConfig.NUMBER_PUZZLE_AD,
                    DefaultSettings.DEFAULTS.numberPuzzlePrefsKey, DefaultSettings.DEFAULTS.numberPuzzleUnitKey, DefaultSettings.DEFAULTS.numberPuzzleTtlKey);
        } else if (Intrinsics.areEqual(difficulty, AppConfig.MATH_PUZZLE_KEY)) {
            currentQuizTemp = settings2.applyRemoteConfig(
                    AppConfig.MATH_PUZZLE_AD,
                    DefaultSettings.DEFAULTS.mathPuzzlePrefsKey, DefaultSettings.DEFAULTS.mathPuzzleUnitKey, DefaultSettings.DEFAULTS.mathPuzzleTtlKey);
        } else if (Intrinsics.areEqual(difficulty, AppConfig.MATCH_GAME_KEY)) {
            currentQuizTemp = settings2.applyRemoteConfig(
                    AppConfig.MATCH_GAME_AD,
                    DefaultSettings.DEFAULTS.matchGamePrefsKey, DefaultSettings.DEFAULTS.matchGameUnitKey, DefaultSettings.DEFAULTS.matchGameTtlKey);
        } else if (Intrinsics.areEqual(difficulty, AppConfig.NUMBER_GAME_KEY)) {
            currentQuizTemp = settings2.applyRemoteConfig(
                    AppConfig.AD_BANNER_NUMBER_GAME,
                    DefaultSettings.DEFAULTS.numberGamePrefsKey, DefaultSettings.DEFAULTS.numberGameUnitKey, DefaultSettings.DEFAULTS.numberGameTtlKey);
        } else if (Intrinsics.areEqual(difficulty, AppConfig.OPERATION_PUZZLE_KEY)) {
            currentQuizTemp = settings2.applyRemoteConfig(
                    AppConfig.AD_BANNER_OPERATION_PUZZLE,
                    DefaultSettings.DEFAULTS.operationPuzzlePrefsKey, DefaultSettings.DEFAULTS.operationPuzzleUnitKey, DefaultSettings.DEFAULTS.operationPuzzleTtlKey);
        } else if (Intrinsics.areEqual(difficulty, AppConfig.KEYPAD_KEY)) {
            currentQuizTemp = settings2.applyRemoteConfig(
                    AppConfig.KEYPAD_AD,
                    DefaultSettings.DEFAULTS.keypadPrefsKey, DefaultSettings.DEFAULTS.keypadUnitKey, DefaultSettings.DEFAULTS.keypadTtlKey);
        } else {
            currentQuizTemp = AppConfig.NUMBER_PUZZLE_AD;
        }
        currentQuiz = currentQuizTemp;

        if (currentQuiz != null) {
            if (currentQuiz.enabled) {
                StringLookup.lookup(-1452464577317791721L);
                if (countdown == null) {
                    if (currentQuiz != null) {
                        String sdkText = currentQuiz.adUnit.value;
                        // The ad unit counts as known when it is non-blank and contains, ignoring
                        // case, either the first configured device id or a second fixed
                        // identifier.
                        String testIds = ArraysKt.first(DefaultSettings.DEFAULTS.deviceIds).toString();
                        String sandboxId = ArraysKt.first(new String[]{StringDecoder.decode(-817118096L)}).toString();
                        boolean isKnownUnit = !StringsKt.isBlank(sdkText)
                                && (StringsKt.contains(sdkText, testIds, true) || StringsKt.contains(sdkText, sandboxId, true));

                        // Without a matching ad unit the game starts right away
                        if (!isKnownUnit) {
                            startGame();
                            return;
                        }
                        SdkProvider sdkProvider = getApp().getClient().getProvider();
                        TextValue sdk = currentQuiz.adUnit;
                        TextValue difficultyText = getDifficulty();

                        if (currentQuiz != null) {
                            // The session gets the config's initial delay and interval, plus
                            // DateUtils.DAY_IN_MILLIS (86,400,000 ms).
                            AdCallbacks extraArg = new AdCallbacks(currentQuiz.initialDelay, currentQuiz.interval, DateUtils.DAY_IN_MILLIS);
                            countdown = sdkProvider.createSession(this, sdk, difficultyText, false, extraArg);
                        } else {
                            StringLookup.lookup(-1452464233720408041L);
                            throw null;
                        }
                    } else {
                        StringLookup.lookup(-1452464731936614377L);
                        throw null;
                    }
                }
            }
            // Reached when ads are disabled, when a session already exists, or after a session is
            // created, so every path that doesn't throw calls startGame exactly once.
            startGame();
        } else {
            StringLookup.lookup(-1452471586704418793L);
            throw null;
        }
    }

    @Override
    public void onPause() {
        backPressCount = 0;
        resetCounters();
        final AdSession adSession = countdown;
        if (adSession != null) {
            // Pausing also clears back presses and the six counters before asking the ad session
            // to load.
            adSession.load();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The ad session lives as long as the screen.
        if (countdown != null) {
            countdown.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Launches into a cancelled scope would not run, so a new supervisor scope replaces it.
        if (!CoroutineScopeKt.isActive(scope)) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // setupDone makes every focus gain after the first one do nothing; by the time of the
        // first focus gain the views have normally been measured, so the cached sizes get real
        // widths.
        if (hasFocus) {
            initializeBoard();
        }
    }

    @Override
    public boolean canShowAds() {
        return getApp().getClient().syncConfig.adsEnabled;
    }

    @Override
    public boolean isPersonalized() {
        return ConsentInfos.isPersonalized(this);
    }

    /**
     * Shows the loading overlay. A coroutine then waits 1500 ms, marks the screen active, sends a
     * QuizTypeKey command for the current quiz state, waits 100 ms and refreshes through
     * notifyStateChanged.
     */
    public final void onErrorClearDatabaseAndFindLastQuiz() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            prepareLoadingView();
        } else {
            StringLookup.lookup(-1452464353979492329L);
            throw null;
        }
        @DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$onErrorClearDatabaseAndFindLastQuiz$1", f = "PuzzleCommonActivity.kt", l = {419,
                421}, m = "invokeSuspend")
        final class ErrorClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = label;
                // Label 1 resumes after the first delay and goes on to send the command; label 2
                // resumes after the second delay and only sends the state query.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            throw new IllegalStateException(StringLookup.lookup(-1452477122917263337L));
                        }
                        ResultKt.throwOnFailure(obj);
                        notifyStateChanged();
                        return Unit.INSTANCE;
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    label = 1;
                    if (DelayKt.delay(1500L, this) == suspended) {
                        return suspended;
                    }
                }

                QuizType quizState = PuzzleCommonActivity.this.getQuizState();

                markActive();
                Request quizTypeCommand = new QuizTypeKey(quizState);
                getSession2().sendCommand(quizTypeCommand);

                label = 2;
                if (DelayKt.delay(100L, this) == suspended) {
                    return suspended;
                }

                notifyStateChanged();
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Continuation continuation = (Continuation) obj2;
                return ((ErrorClearCoroutine) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            ErrorClearCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ErrorClearCoroutine(continuation);
            }
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorClearCoroutine(null));
    }

    /**
     * Throws NullPointerException, not returning null, when no request has been set.
     */
    public final Request getRequest() {
        Request current = request;
        if (current == null) {
            StringLookup.lookup(-1452463662489757673L);
            throw null;
        }
        return current;
    }

    /**
     * Marks the screen active and sends a QuizResultParams query for the current quiz state;
     * startGame and ErrorClearCoroutine both end with this refresh.
     */
    public final void notifyStateChanged() {
        markActive();
        QuizType quizState = getQuizState();
        Query state = new QuizResultParams(quizState);
        getSession2().sendQuery(state);
    }

    /**
     * Drags selectedTile using board touch events; nothing happens unless canDragTile allows it
     * and a tile is selected.
     */
    public void onBoardTouch(MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();

        boolean canDrag = canDragTile();
        if (!canDrag) return;

        PointerState tile = selectedTile;
        if (tile == null) return;

        // Every other action is ignored.
        int action = event.getAction();
        // Down centres the tile on the finger and records the position as the base for later move
        // deltas.
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = true;
            moveTileTo(tile, touchX, touchY);
            lastTouchX = touchX;
            lastTouchY = touchY;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (dragging && !tile.active) {
                Button button = tile.listener.button;
                int currentX = button.getLeft();
                int currentY = button.getTop();

                // The tile moves by the finger's change since the last event: a tile at left 100
                // moves to 140 when the finger goes from x 300 to 340.
                int newX = touchX - lastTouchX + currentX;
                int newY = touchY - lastTouchY + currentY;
                lastTouchX = touchX;
                lastTouchY = touchY;

                if (!isActive()) {
                    int size = getSpacing();
                    double scaled = size * 1.25;

                    // The tile must stay inside the game width, and its top plus 1.25 spacings
                    // must stay inside the board. With spacing 200 and a 1500-pixel board, newY
                    // may be at most 1250. A move that breaks this is dropped, but the touch base
                    // still advances.
                    boolean widthCheck = size + newX <= gameWidth && newX >= 0;
                    boolean validPos = widthCheck && newY + scaled <= getBoardLayout().getHeight() && newY >= 0;

                    if (validPos) {
                        tile.listener.setButtonMargins(newX, newY);
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            dragging = false;

            Button button = tile.listener.button;
            int currentX = button.getLeft();
            int currentY = button.getTop();

            List<PointerState> matched = new ArrayList<>();
            int size = getTileSize();
            int half = size / 2;

            // The half-size terms cancel, so dx and dy are just the offsets between top-left
            // corners. With tile size 100 the threshold is also 100 and the limit is 20100: an
            // offset of (100, 80) gives 16400 and matches, while (120, 90) gives 22500 and does
            // not.
            for (PointerState target : targetTiles) {
                int threshold = ((Number) snapThresholdLazy.getValue()).intValue();
                int dx = currentX + half - (target.targetX + half);
                int dy = currentY + half - (target.targetY + half);

                // squared distance of the centres against twice the squared tile size plus the threshold
                if (dy * dy + dx * dx < size * size + size * size + threshold && unlinkTile(target)) {
                    matched.add(target);
                }
            }

            // Only the first match in targetTiles order is used, even when the tile lies near both
            // targets.
            PointerState affected = null;
            Iterator<PointerState> iter = matched.iterator();
            if (iter.hasNext()) {
                affected = iter.next();
            }

            if (affected != null) {
                boolean soundNeeded = isStandardMode();
                if (soundNeeded) {
                    playSound(AppConfig.LOCK_KEY);
                }

                int x = affected.targetX;
                int y = affected.targetY;

                // The tile is placed exactly on the target, and the two are linked to each other
                // in both directions.
                tile.listener.setButtonMargins(x, y);
                tile.listener.controller.applyOption(tile.listener.button);

                tile.next = affected;
                affected.next = tile;

                // Once no target is empty, the subclass receives the pair that was just formed.
                if (areAllTargetsFilled()) {
                    linkTiles(affected, tile);
                }
            } else {
                // Without a match the tile's listener is notified, as resetTiles does for every
                // source tile.
                tile.notifyListener();
            }

            // Clearing the selection ends this gesture, so the next drag needs a new touch on a
            // tile.
            selectedTile = null;
            lastTouchX = 0;
            lastTouchY = 0;
        }
    }

    /**
     * Puts the tile's centre at the touch point: with tile size 100, a touch at (400, 300) sets
     * margins (350, 250).
     */
    public void moveTileTo(PointerState tile, int touchX, int touchY) {
        int halfSize = getTileSize() / 2;
        tile.listener.setButtonMargins(touchX - halfSize, touchY - halfSize);
    }

    /**
     * A drag needs the screen not to be active, a selected tile, and that tile not to be active.
     */
    public boolean canDragTile() {
        return !isActive() && selectedTile != null && !selectedTile.active;
    }

    /**
     * True when every target has a linked tile; with no targets it returns true.
     */
    public boolean areAllTargetsFilled() {
        Iterator<PointerState> iterator = targetTiles.iterator();
        while (iterator.hasNext()) {
            PointerState target = iterator.next();
            if (target.next == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * The lock sound plays in every mode except MatchGameActivity.
     */
    public boolean isStandardMode() {
        return !(this instanceof MatchGameActivity);
    }

    public void bindBoardTouch() {
        RelativeLayout layout = boardLayout;
        if (layout != null) {
            // Returning true makes the board consume each touch, so it receives the whole
            // down-move-up sequence.
            View.OnTouchListener listener = new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    onBoardTouch(event);
                    return true;
                }
            };
            layout.setOnTouchListener(listener);
        } else {
            StringLookup.lookup(-1452472102100494313L);
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves on the second press, or on the first once the board is set up
        if (++backPressCount > 1 || setupDone.get()) {
            backPressCount = 0;
            backAction.invoke();
        }
    }

    /**
     * Handlers go onto the bus before notifyStateChanged sends the first query, and the
     * VmObservationFallbackCoroutine is launched in between.
     */
    public void startGame() {
        registerAnswerHandlers();
        resultSignal.observe(this, new ActivityFlagObserver<>(this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VmObservationFallbackCoroutine(this, null));
        notifyStateChanged();
    }

    /**
     * Writes the i-th number of secondSet into the i-th source tile as its defaultId and label.
     * secondSet must be at least as long as sourceTiles, or get throws IndexOutOfBoundsException.
     */
    public final void updateTileValues(List<Constant> secondSet) {
        int index = 0;
        Iterator<PointerState> iterator = sourceTiles.iterator();
        while (iterator.hasNext()) {
            PointerState tile = iterator.next();
            int charValue = secondSet.get(index).number.intValue();
            tile.defaultId = charValue;
            tile.listener.button.setText(String.valueOf(charValue));
            index++;
        }
    }

    public final void showQuestion(Id question) {
        markActive();
        getSession2().sendQuery(new QuizDetailParams(question.asString()));
    }

    public final QuizDetailResult getBoardRenderer() {
        return getViewModel().binding;
    }

    public final Id getCurrentQuestion() {
        return getViewModel().currentQuestion;
    }

    public final QuizResult getPhaseController() {
        return getViewModel().session;
    }

    /**
     * An unsolved quiz goes to the subclass; a passed one loads the next quiz and launches
     * QuizErrorDelayCoroutine.
     */
    public void onPrimaryAction() {
        if (!getPhaseController().passed) {
            handleUnsolved();
        } else {
            loadNextQuiz();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuizErrorDelayCoroutine(this, null));
        }
    }

    /**
     * Resets the tiles, plays the toolbar sound, starts loading the next quiz and makes the popup
     * visible. The popup's title, message, buttons and listeners are wired only on the first call,
     * which popupShown guards.
     */
    public final void showResultPopup() {
        markActive();
        resetTiles();
        playSound(AppConfig.TOOLBAR_KEY);
        loadNextQuiz();
        markActive();

        if (!popupShown.get()) {
            popupLayout = findViewById(com.ocosys.games.mathset.R.id.popupLayout);
            if (popupLayout != null) {
                popupLayout.setOnClickListener(NoOpClickListener.INSTANCE);

                TextView titleView = findViewById(com.ocosys.games.mathset.R.id.popupTitle);
                TextView messageView = findViewById(com.ocosys.games.mathset.R.id.popupMessage);
                Button primaryButton = findViewById(com.ocosys.games.mathset.R.id.firstPopupBtn);
                Button secondaryButton = findViewById(com.ocosys.games.mathset.R.id.secondPopupBtn);

                primaryButton.setOnClickListener(new HideGroupClickListener(this));
                secondaryButton.setOnClickListener(new HideAndFinishClickListener(this));

                titleView.setText(getSession().getString(StringKey.POPUP_TITLE));
                messageView.setText(getSession().getString(StringKey.POPUP_MESSAGE));
                primaryButton.setText(getSession().getString(StringKey.POPUP_FIRST_BUTTON));
                secondaryButton.setText(getSession().getString(StringKey.POPUP_SECOND_BUTTON));

                popupShown.set(true);
            } else {
                StringLookup.lookup(-1452470512962594793L);
                throw null;
            }
        }

        if (popupLayout != null) {
            popupLayout.setVisibility(View.VISIBLE);
            markInactive();
        } else {
            StringLookup.lookup(-1452470255264557033L);
            throw null;
        }

        markInactive();
    }

    /**
     * Feedback shows at once; AnswerCoroutine then waits 1200 ms, finishes on the main thread and,
     * only for a correct answer, sends the quiz-type query.
     */
    public void onAnswer(boolean isCorrect) {
        markActive();

        if (isCorrect) {
            showCorrectFeedback();
        } else {
            showWrongFeedback();
        }

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AnswerCoroutine(this, isCorrect, null));
    }

    public void showCompletion() {
        markActive();
        QuizType quizState = getQuizState();
        Request modeChange = new QuizModeKey(quizState);
        getSession2().sendCommand(modeChange);
    }

    /**
     * After 500 ms it logs an IllegalStateException if there are no targets, or else if there are
     * no source tiles; when both are empty only the first is logged.
     */
    public void checkIfBoxesAreEmpty() {
        @DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$checkIfBoxesAreEmpty$1", f = "PuzzleCommonActivity.kt", l = 228, m = "invokeSuspend")
        final class BoxEmptyCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int step = label;
                if (step != 0) {
                    if (step != 1) {
                        throw new IllegalStateException(StringLookup.lookup(-1452472978273822697L));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    label = 1;
                    if (DelayKt.delay(500L, this) == suspended) {
                        return suspended;
                    }
                }

                if (targetTiles.isEmpty()) {
                    CompositeLogger.INSTANCE.logException(new IllegalStateException(StringLookup.lookup(-1452472497237485545L)));
                } else if (sourceTiles.isEmpty()) {
                    CompositeLogger.INSTANCE.logException(new IllegalStateException(StringLookup.lookup(-1452472879489574889L)));
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Continuation continuation = (Continuation) obj2;
                return new BoxEmptyCheckCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
            }

            BoxEmptyCheckCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new BoxEmptyCheckCoroutine(continuation);
            }
        }

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoxEmptyCheckCoroutine(null));
    }

    /**
     * Lays out the slots once. With width 1080 and tile size 300 the gap is (1080 - 900) / 4 = 45,
     * so the three slots sit at x 45, 390 and 735, each half a tile from the top.
     */
    public void initializeBoard() {
        if (setupDone.get()) return;

        getSlotSize();
        int halfSize = getTileSize() / 2;
        int totalColumns = gridColumns;
        int slotSize = getTileSize();
        int availableSpace = gameWidth - totalColumns * slotSize;
        int offsetX = availableSpace / (totalColumns + 1);

        int currentX = offsetX;
        int counter = 0;

        Iterator<View> iterator = slotViews.iterator();
        while (iterator.hasNext()) {
            View slot = iterator.next();
            PointerState pointer = new PointerState();

            // only the first and third slot take a tile
            if (counter == 0 || counter == 2) {
                targetTiles.add(pointer);
            }

            pointer.setPosition(currentX, halfSize);

            ViewGroup.LayoutParams layoutParams = slot.getLayoutParams();
            if (layoutParams == null) {
                // Each slot must already have layout params, or this throws NullPointerException;
                // the cast needs them to be RelativeLayout params.
                throw new NullPointerException(StringLookup.lookup(-1452471986136377321L));
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.setMargins(currentX, halfSize, 0, 0);
            slot.setLayoutParams(params);
            slot.setVisibility(View.VISIBLE);

            currentX += slotSize + offsetX;
            counter++;
        }

        // Source tiles start below the slots, at an offset that computeRowGap derives from the
        // spacing and the level count.
        int extraOffset = computeRowGap(getSpacing());
        layoutAnswerTiles(gridRows, getSpacing(), extraOffset);

        setupDone.set(true);
        // resultSignal is set to TRUE only after setupDone, so its observer sees a finished board.
        resultSignal.setValue(Boolean.TRUE);
    }

    /**
     * Places the number buttons three per row, with rows as the per-row count. With width 1080 and
     * spacing 200 the gap is (1080 - 600) / 4 = 120, so the x positions are 120, 440 and 760.
     * After the third button, offsetY moves down through Dimensions.scaleAndOffset and x starts
     * again at the gap.
     */
    public void layoutAnswerTiles(int rows, int spacing, int offsetY) {
        int gap = (gameWidth - rows * spacing) / (rows + 1);
        Iterator<Button> iterator = numberButtons.iterator();
        int rowOffset = 0;
        int startX = gap;

        while (iterator.hasNext()) {
            Button button = iterator.next();
            PointerState pointer = new PointerState();

            sourceTiles.add(pointer);
            pointer.setPosition(startX, offsetY);

            // Each button gets a KeypadButton listener styled by the subclass's tile factory, plus
            // its own touch handler.
            KeypadButton keypad = new KeypadButton(button, getTileFactory());
            pointer.listener = keypad;

            keypad.setButtonMargins(startX, offsetY);
            pointer.listener.button.setVisibility(View.VISIBLE);

            setupTileTouch(pointer);

            startX = spacing + gap + startX;

            // after the first row is full the remaining tiles go one row lower
            if (rowOffset == rows - 1) {
                offsetY = Dimensions.scaleAndOffset(spacing, 3, 2, offsetY);
                startX = gap;
            }
            rowOffset++;
        }
    }

    public int getButtonWidth() {
        // first throws NoSuchElementException on an empty list, so the buttons must be found
        // before the spacing is read.
        return CollectionsKt.first(numberButtons).getMeasuredWidth();
    }

    public int getSlotAreaWidth() {
        // slotViews must hold at least one view before the tile size or the snap threshold is
        // read.
        return CollectionsKt.first(slotViews).getMeasuredWidth();
    }

    /**
     * Unlinks every target, notifies and presses every source tile's listener, and marks all of
     * them inactive.
     */
    public void resetTiles() {
        Iterator<PointerState> iterator = targetTiles.iterator();
        while (iterator.hasNext()) {
            PointerState tile = iterator.next();
            tile.unlink();
            tile.active = false;
        }

        Iterator<PointerState> iterator2 = sourceTiles.iterator();
        while (iterator2.hasNext()) {
            PointerState tile = iterator2.next();
            tile.notifyListener();
            tile.listener.press();
            tile.active = false;
        }
    }

    public int getSlotSize() {
        return getTileSize();
    }

    /**
     * The listener returns false, so this handler does not consume the touch. An active tile
     * cannot be selected, and a tile that can be dragged is brought in front of its siblings.
     */
    public final void setupTileTouch(final PointerState tile) {
        View.OnTouchListener eventListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                if (tile.active) {
                    return false;
                }
                selectTile(tile);
                if (canDragTile()) {
                    view.bringToFront();
                }
                return false;
            }
        };
        tile.listener.button.setOnTouchListener(eventListener);
    }

    /**
     * Selecting a tile detaches it from any target first, so dragging it leaves its old slot
     * empty.
     */
    public void selectTile(PointerState tile) {
        tile.unlink();
        tile.listener.press();
        this.selectedTile = tile;
    }

    /**
     * Frees a target by unlinking the tile it holds, then notifying and pressing that tile's
     * listener; it returns true in every case.
     */
    public boolean unlinkTile(PointerState tile) {
        PointerState nextTile = tile.next;
        if (nextTile != null) {
            nextTile.unlink();
            nextTile.notifyListener();
            nextTile.listener.press();
        }
        return true;
    }

    /**
     * Throws NullPointerException, not returning null, while the board is unset.
     */
    public final RelativeLayout getBoardLayout() {
        RelativeLayout layout = boardLayout;
        if (layout == null) {
            StringLookup.lookup(-1452464074806618089L);
            throw null;
        }
        return layout;
    }

    public int computeRowGap(int spacing) {
        return Dimensions.scaleAndOffset(spacing, 3, 2, getLevelCount());
    }

    /**
     * Marks the screen active. A coroutine then updates the level in the repository, waits 200 ms,
     * sends a QuizRequest for the board's current id and marks the screen inactive.
     */
    public final void loadNextQuiz() {
        markActive();
        @DebugMetadata(c = "ocos.mathset.ui.PuzzleCommonActivity$loadNextQuiz$2", f = "PuzzleCommonActivity.kt", l = {1199,
                1201}, m = "invokeSuspend")
        final class LoadNextQuizCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int step = label;
                resumed: {
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                throw new IllegalStateException(StringLookup.lookup(-1452478484421896169L));
                            }
                            ResultKt.throwOnFailure(obj);
                            break resumed;
                        }
                        ResultKt.throwOnFailure(obj);
                    } else {
                        ResultKt.throwOnFailure(obj);
                        LevelStateRepository repository = PuzzleCommonActivity.getRepository(PuzzleCommonActivity.this);
                        QuizType quizState = PuzzleCommonActivity.this.getQuizState();
                        label = 1;
                        Object loadResult = repository.updateLevel(quizState, true, this);
                        // The update's result is checked against the suspension marker; on a real
                        // suspension the coroutine returns and later resumes with label 1.
                        if ((loadResult != suspended ? Unit.INSTANCE : loadResult) == suspended) {
                            return suspended;
                        }
                    }
                    label = 2;
                    if (DelayKt.delay(200L, this) == suspended) {
                        return suspended;
                    }
                }
                Id question = PuzzleCommonActivity.this.getBoardRenderer().id;
                PuzzleCommonActivity activity = PuzzleCommonActivity.this;
                activity.markActive();
                activity.getSession2().sendCommand(new QuizRequest(question.asString()));
                PuzzleCommonActivity.this.markInactive();
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Continuation continuation = (Continuation) obj2;
                return new LoadNextQuizCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
            }

            LoadNextQuizCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new LoadNextQuizCoroutine(continuation);
            }
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNextQuizCoroutine(null));
    }

    /**
     * Same passed check as onPrimaryAction, but a passed quiz shows the result popup.
     */
    public void advanceQuiz() {
        if (!getPhaseController().passed) {
            handleUnsolved();
        } else {
            showResultPopup();
        }
    }

    /**
     * Puts three command handlers and three query handlers on the bus, each keyed by its getType
     * and all bound to the same view model.
     */
    public void registerAnswerHandlers() {
        ArrayList<RequestHandler> handlerList = new ArrayList<>();
        handlerList.add(new QuizModeAdapter(getViewModel()));
        handlerList.add(new QuizIdErrorHandler(getViewModel()));
        handlerList.add(new QuizTypeAdapter(getViewModel()));

        MessageBus bus = getSession2();
        Iterator<RequestHandler> iterator = handlerList.iterator();
        while (iterator.hasNext()) {
            RequestHandler handler = iterator.next();
            bus.commandPresenters.put(handler.getType(), handler);
        }

        ArrayList<QueryHandlerBase> queryList = new ArrayList<>();
        queryList.add(new QuizResultHandler(getViewModel()));
        queryList.add(new QuizActionController(getViewModel()));
        queryList.add(new QuizDetailHandler(getViewModel()));

        MessageBus bus2 = getSession2();
        Iterator<QueryHandlerBase> queryIterator = queryList.iterator();
        while (queryIterator.hasNext()) {
            QueryHandlerBase query = queryIterator.next();
            bus2.queryPresenters.put(query.getType(), query);
        }
    }

    public final int getSpacing() {
        return ((Number) spacingLazy.getValue()).intValue();
    }

    public final int getTileSize() {
        return ((Number) tileSizeLazy.getValue()).intValue();
    }

    public final void postStateUpdate(Request command) {
        markActive();
        getSession2().sendCommand(command);
    }

    public final void failWith(ValidationError error) {
        // This method always throws, using the error's text as the message.
        throw new IllegalStateException(error.toString());
    }

    /**
     * show is called first. If the session then reports loaded, block waits for the session's
     * callback; with no session, or one that isn't loaded, block runs at once.
     */
    public final void runAfterCountdown(Function0<Unit> block) {
        AdSession countdownSession = countdown;
        if (countdownSession != null) {
            countdownSession.show();
        }

        AdSession session = countdown;
        if (session != null && session.isLoaded()) {
            AdSession innerSession = countdown;
            if (innerSession != null) {
                innerSession.setCallback(new ForwardingCallback(block));
            }
        } else {
            block.invoke();
        }
    }

    public final void resetCounters() {
        guardAlpha.attempts = 0;
        guardBeta.attempts = 0;
        guardGamma.attempts = 0;
        guardDelta.attempts = 0;
        guardEpsilon.attempts = 0;
        guardZeta.attempts = 0;
    }

    /**
     * Adds the six number buttons in a fixed order; they are appended, not replaced, on each call.
     */
    public void findButtons() {
        List targetList = numberButtons;
        targetList.add(findViewById(com.ocosys.games.mathset.R.id.btnOne));
        targetList.add(findViewById(com.ocosys.games.mathset.R.id.btnTwo));
        targetList.add(findViewById(com.ocosys.games.mathset.R.id.btnThree));
        targetList.add(findViewById(com.ocosys.games.mathset.R.id.btnFour));
        targetList.add(findViewById(com.ocosys.games.mathset.R.id.btnFive));
        targetList.add(findViewById(com.ocosys.games.mathset.R.id.btnSix));
    }
}
