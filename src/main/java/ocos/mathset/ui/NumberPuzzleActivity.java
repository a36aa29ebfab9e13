/*
 * Plays the number-puzzle game on top of the shared puzzle activity by filling in its hooks.
 * initLayout inflates and checks the screen, initBoardViews registers the board and its three
 * slots, and the feedback hooks recolor the question hint and play a sound. Once the target slots
 * are filled, linkTiles packs the two tile numbers, the question text and the question index into
 * a GameSettingsForm and posts it as a state update. The view model is built lazily from this
 * activity's own ViewModelStore. registerAnswerHandlers adds a handler for that form type to the
 * session's message bus.
 */
package ocos.mathset.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.ocosys.games.mathset.R;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import app.core.AdmobBorderBinding;
import app.core.AppConfig;
import app.core.ButtonStyle;
import app.core.GameSettingsErrorHandler;
import app.core.GameSettingsForm;
import app.core.GameSettingsViewModel;
import app.core.RequestHandler;
import app.core.LinearContainer;
import app.core.MessageBus;
import app.core.NumberPuzzleButtonStyle;
import app.core.NumberPuzzleQuestionViewInitializer;
import app.core.PointerState;
import app.core.PuzzleCommonActivity;
import app.core.PuzzleViewModel;
import app.core.Question;
import app.core.QuizType;
import app.core.ResultBinding;
import app.core.TextValue;
import app.core.ToolbarBinding;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NumberPuzzleActivity
        extends PuzzleCommonActivity {

    /**
     * Simple class name resolved through Kotlin reflection, here "NumberPuzzleActivity".
     */
    public static final String TAG = ((ClassReference) Reflection.getOrCreateKotlinClass(NumberPuzzleActivity.class)).getSimpleName();

    public ResultBinding binding;
    /**
     * Lazy handle to the PuzzleViewModel; nothing is created until getViewModel first calls
     * getValue.
     */
    public final Lazy viewModel;

    public NumberPuzzleActivity() {
        // ViewModelLazy takes the view-model class, a store producer (this activity's, through
        // ActivityProvider) and a factory producer (the shared ViewModelFactory). Building it in
        // the constructor is allowed because neither producer is called before the first getValue,
        // which must come after the activity is attached.
        ViewModelFactory con1 =
                ViewModelFactory.INSTANCE;
        this.viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(PuzzleViewModel.class), new ActivityProvider(this), con1
        );
    }

    /**
     * Marks the hint as wrong, then plays the wrong-answer sound.
     */
    @Override
    public void showWrongFeedback() {
        binding.divisionHint.setBackgroundResource(R.drawable.btn_number_question_wrong);
        playSound(getSettings2().getOtherLabel());
    }

    @Override
    public void registerAnswerHandlers() {
        // Base handlers are registered first. getViewModel forces the lazy view model into
        // existence, and the cast requires it to also be a GameSettingsViewModel, or a
        // ClassCastException is thrown here.
        super.registerAnswerHandlers();
        GameSettingsViewModel settingsViewModel = (GameSettingsViewModel) getViewModel();
        MessageBus messageBus = getSession2();
        RequestHandler<GameSettingsForm> handler = new GameSettingsErrorHandler(settingsViewModel);
        // The handler, typed for GameSettingsForm, the request linkTiles builds, is stored in
        // commandPresenters under the type it reports.
        messageBus.commandPresenters.put(handler.getType(), handler);
    }

    @Override
    public void handleUnsolved() {
        // The current question index selects the question from the board renderer's items; an
        // index outside that list throws IndexOutOfBoundsException.
        int stepCount = getPhaseController().questionIndex;
        Question question = getBoardRenderer().items.get(stepCount);
        // The initializer is a suspending call, so it runs in a coroutine on the main dispatcher,
        // scheduled immediately. The lambda ignores its scope argument and forwards only the
        // continuation.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (Function2) (s, c) -> new NumberPuzzleQuestionViewInitializer(this, question).initialize((Continuation) c));
    }

    @Override
    public void onPrimaryAction() {
        // Before the phase finishes, the primary action treats the question as unsolved;
        // afterwards it opens the result popup, as the other games do.
        if (!getPhaseController().passed) {
            handleUnsolved();
        } else {
            showResultPopup();
        }
    }

    @Override
    public QuizType getQuizState() {
        return QuizType.MIXED;
    }

    @Override
    public TextValue getDifficulty() {
        // Throws NullPointerException if the AppConfig singleton is missing, otherwise returns its
        // PLAY_KEY value.
        Objects.requireNonNull(AppConfig.INSTANCE);
        return AppConfig.PLAY_KEY;
    }

    @Override
    public ButtonStyle getTileFactory() {
        // A new style bound to this activity is built on every call, so callers never share one
        // instance.
        return new NumberPuzzleButtonStyle(this);
    }

    @Override
    public void linkTiles(PointerState sourceState, PointerState targetState) {
        // The target state is kept as the spare tile before the form is built.
        this.spareTile = targetState;
        String type = getCurrentQuestion().asString();
        int current = getPhaseController().questionIndex;
        // The numbers on the tiles placed in the first and the last target slot. linkTiles runs
        // only once every target holds a tile, so both links are set.
        int left = CollectionsKt.first(this.targetTiles).next.defaultId;
        int right = CollectionsKt.last(this.targetTiles).next.defaultId;
        Integer step = current;
        // Example: with tiles whose defaultId values are 4 and 9 at question index 2, the request
        // becomes GameSettingsForm(4, 9, the question string, 2). first and last throw
        // NoSuchElementException if targetTiles is empty.
        this.request = new GameSettingsForm(
                left, right, type, step
        );
        // The form is kept in request, then posted as a state update.
        postStateUpdate(getRequest());
    }

    @Override
    public int getLevelCount() {
        // Returns the content layout's bottom edge in pixels relative to its parent, which stays 0
        // until that view has been laid out.
        return binding.contentLayout.getBottom();
    }

    @Override
    public void showCorrectFeedback() {
        // Mirrors the wrong-answer feedback, using the correct-answer background and the default
        // sound label.
        binding.divisionHint.setBackgroundResource(R.drawable.btn_number_question_correct);
        playSound(getSettings2().getDefaultLabel());
    }

    @Override
    public void prepareLoadingView() {
        // Restores the neutral question background and clears the tiles, the same steps
        // onAnswerFinished takes.
        binding.divisionHint.setBackgroundResource(R.drawable.btn_number_puzzle_question);
        resetTiles();
    }

    @Override
    public void initLayout() {
        // The layout is inflated without a parent. As on the main screen, id is updated before
        // each lookup so that the exception at the end names the first missing view.
        View layout = getLayoutInflater().inflate(R.layout.activity_number_puzzle, null, false);
        int id = R.id.bigQuestionLayout;
        RelativeLayout questionSum = (RelativeLayout) layout.findViewById(R.id.bigQuestionLayout);
        if (questionSum != null) {
            id = R.id.bigQuestionTv;
            TextView questionTv = (TextView) layout.findViewById(R.id.bigQuestionTv);
            if (questionTv != null) {
                id = R.id.btnFive;
                Button btnFive = (Button) layout.findViewById(R.id.btnFive);
                if (btnFive != null) {
                    id = R.id.btnFour;
                    Button btnFour = (Button) layout.findViewById(R.id.btnFour);
                    if (btnFour != null) {
                        id = R.id.btnOne;
                        Button btnOne = (Button) layout.findViewById(R.id.btnOne);
                        if (btnOne != null) {
                            id = R.id.btnSix;
                            Button btnSix = (Button) layout.findViewById(R.id.btnSix);
                            if (btnSix != null) {
                                id = R.id.btnThree;
                                Button btnThree = (Button) layout.findViewById(R.id.btnThree);
                                if (btnThree != null) {
                                    id = R.id.btnTwo;
                                    Button btnTwo = (Button) layout.findViewById(R.id.btnTwo);
                                    if (btnTwo != null) {
                                        id = R.id.firstNumberBtn;
                                        Button firstTile = (Button) layout.findViewById(R.id.firstNumberBtn);
                                        if (firstTile != null) {
                                            id = R.id.gameLayout;
                                            RelativeLayout tileGrid = (RelativeLayout) layout.findViewById(R.id.gameLayout);
                                            if (tileGrid != null) {
                                                id = R.id.incToolbar;
                                                View headerView = layout.findViewById(R.id.incToolbar);
                                                if (headerView != null) {
                                                    // The toolbar and the bottom ad border are included
                                                    // layouts, so they are wrapped through their binding
                                                    // classes' bind methods rather than kept as plain
                                                    // views.
                                                    ToolbarBinding headerBinding = ToolbarBinding.bind(headerView);
                                                    id = R.id.loadingLayout;
                                                    View loadingView = layout.findViewById(R.id.loadingLayout);
                                                    if (loadingView != null) {
                                                        // The loading view is cast to LinearLayout and
                                                        // wrapped in LinearContainer before the next lookup.
                                                        LinearLayout loadingLayout = (LinearLayout) loadingView;
                                                        LinearContainer loadingContainer =
                                                                new LinearContainer(loadingLayout);
                                                        id = R.id.localBottomLayout;
                                                        View footerView = layout.findViewById(R.id.localBottomLayout);
                                                        if (footerView != null) {
                                                            AdmobBorderBinding footerBinding = AdmobBorderBinding.bind(footerView);
                                                            id = R.id.operationTv;
                                                            Button actionBtn = (Button) layout.findViewById(R.id.operationTv);
                                                            if (actionBtn != null) {
                                                                id = R.id.puzzleGameLayout;
                                                                RelativeLayout puzzleLayout = (RelativeLayout) layout.findViewById(R.id.puzzleGameLayout);
                                                                if (puzzleLayout != null) {
                                                                    id = R.id.questionLayout;
                                                                    RelativeLayout questionGrid = (RelativeLayout) layout.findViewById(R.id.questionLayout);
                                                                    if (questionGrid != null) {
                                                                        id = R.id.screenBackgroundImage;
                                                                        ImageView back = (ImageView) layout.findViewById(R.id.screenBackgroundImage);
                                                                        if (back != null) {
                                                                            // The root is cast before the last lookup and is
                                                                            // passed to ResultBinding twice, as the first and
                                                                            // the nineteenth argument.
                                                                            RelativeLayout container = (RelativeLayout) layout;
                                                                            id = R.id.secondNumberBtn;
                                                                            Button secondTile = (Button) layout.findViewById(R.id.secondNumberBtn);
                                                                            if (secondTile != null) {
                                                                                // All twenty references go into the binding before
                                                                                // the content view is set, since the other hooks
                                                                                // read binding.
                                                                                this.binding = new ResultBinding(container, questionSum, questionTv, btnFive,
                                                                                        btnFour, btnOne, btnSix, btnThree, btnTwo, firstTile, tileGrid,
                                                                                        headerBinding, loadingContainer, footerBinding, actionBtn,
                                                                                        puzzleLayout, questionGrid, back, container, secondTile);
                                                                                setContentView(container);
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with no operationTv in the
        // layout, id is R.id.operationTv and the message names that resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        layout.getResources().getResourceName(id)
                )
        );
    }

    @Override
    public void initBoardViews() {
        // The board container comes from the binding, so initLayout must have run first.
        this.boardLayout = binding.gridLayout;

        // add appends to the existing list, so the three views land after any entries it already
        // holds.
        List<View> slotList = this.slotViews;
        // The slot row, added left to right: first number, operation, second number. The first
        // and the third take a tile.
        slotList.add(binding.okButton);
        slotList.add(binding.closeButton);
        slotList.add(binding.cancelButton);
    }

    @Override
    public void onAnswerFinished() {
        // Same reset as prepareLoadingView: the neutral question background, then resetTiles.
        binding.divisionHint.setBackgroundResource(R.drawable.btn_number_puzzle_question);
        resetTiles();
    }

    @Override
    public PuzzleViewModel getViewModel() {
        // The first call creates the view model from this activity's store through the lazy
        // handle; later calls return that same instance.
        return (PuzzleViewModel) viewModel.getValue();
    }
}
