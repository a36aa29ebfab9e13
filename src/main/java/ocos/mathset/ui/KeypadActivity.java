/*
 * Runs the keypad answer-entry screen of the puzzle game. initLayout inflates the layout into the
 * InputPanel binding, initBoardViews ties each key to a listener or a symbol, and handleKeyInput
 * edits the typed text kept in answerBuffer and mirrors it into the answer field. submitAnswer
 * parses that text and posts a QuizAnswerCommand for the current question, whose handler
 * registerAnswerHandlers puts on the session's message bus. showCorrectFeedback and
 * showWrongFeedback recolour the title and play a sound, and onAnswerFinished puts the title and
 * field back. binding is null until initLayout runs, so every other method that reads it needs
 * that call first.
 */
package ocos.mathset.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ocosys.games.mathset.R;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.core.ActionClickListener;
import app.core.ActionLongClickListener;
import app.core.AddSymbol;
import app.core.AdmobBorderBinding;
import app.core.AppConfig;
import app.core.ButtonStyle;
import app.core.HandleUnsolvedTask;
import app.core.RequestHandler;
import app.core.Id;
import app.core.IndexedSymbol;
import app.core.InputPanel;
import app.core.KeypadBinding;
import app.core.KeypadClickListener;
import app.core.KeypadLongClickListener;
import app.core.KeypadViewModel;
import app.core.LinearContainer;
import app.core.MessageBus;
import app.core.MixSymbol;
import app.core.MultiplySymbol;
import app.core.NumberPuzzleButtonStyle;
import app.core.PointerState;
import app.core.PowSymbol;
import app.core.PuzzleCommonActivity;
import app.core.PuzzleItem;
import app.core.PuzzleViewModel;
import app.core.Question;
import app.core.QuizAnswerCommand;
import app.core.QuizAnswerStateHandler;
import app.core.QuizDetailResult;
import app.core.QuizType;
import app.core.SqrtSymbol;
import app.core.SubtractSymbol;
import app.core.Symbol;
import app.core.TextValue;
import app.core.ToolbarBinding;
import app.core.UnknownSymbolException;
import app.core.ViewBinder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KeypadActivity extends PuzzleCommonActivity {
    /**
     * Created on first getValue by ViewModelLazy, which looks the KeypadViewModel up in the
     * activity's store and builds it with the factory only when it is absent, so repeated reads
     * return the same instance.
     */
    public final Lazy viewModel;
    /**
     * The answer being typed: value is the text that handleKeyInput edits and submitAnswer reads,
     * and label is what both of them reset value to.
     */
    public final PuzzleItem answerBuffer;
    /**
     * Set only by a successful initLayout; it stays null before that, or if a view is missing,
     * because initLayout then throws.
     */
    public InputPanel binding;
    public final String tag;

    public KeypadActivity() {
        // Kotlin reflection's simple name of this class, that is "KeypadActivity".
        this.tag = Reflection.getOrCreateKotlinClass(KeypadActivity.class).getSimpleName();
        // Nothing is looked up here: $aux defers reading the view model store and $con defers the
        // factory until the first getValue, because a ComponentActivity's store cannot be
        // requested before the activity is attached to its application.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(KeypadViewModel.class), new KeypadActivity$aux(this), KeypadActivity$con.instance);
        this.answerBuffer = new PuzzleItem(10);
    }

    /**
     * Turns the typed text into a submission. Long.parseLong fails on an empty buffer or on a
     * number too long for a long, and the sentinel Long.MIN_VALUE then stands for no answer. For
     * example, "42" becomes a command for the current question with answer 42, while "" posts
     * nothing. The answer field is not redrawn here, so it still shows the old text until the next
     * key press or onAnswerFinished.
     */
    public static final void submitAnswer(KeypadActivity keypadActivity) {
        long typedAnswer;
        PuzzleItem puzzleItem = keypadActivity.answerBuffer;
        String str = puzzleItem.value;
        try {
            typedAnswer = Long.parseLong(str);
        } catch (NumberFormatException unused) {
            // A sentinel that the check below uses to skip the submission.
            typedAnswer = Long.MIN_VALUE;
        }
        // The buffer is reset before the check, so a rejected entry is discarded too and the next
        // key press starts from the label.
        keypadActivity.answerBuffer.value = keypadActivity.answerBuffer.label;
        if (typedAnswer != Long.MIN_VALUE) {
            QuizDetailResult boardRenderer = keypadActivity.getBoardRenderer();
            Id id = boardRenderer.id;
            // The command is tied to the board's id and to the seed of the question at the phase
            // controller's current index, so that index must still point at the question being
            // answered when this runs.
            int i = keypadActivity.getPhaseController().questionIndex;
            Long l = boardRenderer.items.get(i).seed;
            // Stored in `request` and then posted through its getter, so the field keeps the last
            // submitted answer. An entry past the int range is capped, so it is judged wrong
            // rather than wrapping round to a small number.
            keypadActivity.request = new QuizAnswerCommand(id.asString(), l, (int) Math.min(typedAnswer, Integer.MAX_VALUE));
            keypadActivity.postStateUpdate(keypadActivity.getRequest());
        }
    }

    /**
     * Applies one key press to answerBuffer and then copies the buffer into the answer field.
     * Nothing happens while the activity's resumed flag reads true. A MixSymbol deletes the last
     * character, a SqrtSymbol empties the buffer, an IndexedSymbol appends its index, and any
     * other symbol throws UnknownSymbolException.
     */
    public static final void handleKeyInput(KeypadActivity keypadActivity, Symbol symbol) {
        if (!keypadActivity.resumed.get()) {
            PuzzleItem puzzleItem = keypadActivity.answerBuffer;
            if (symbol instanceof MixSymbol) {
                // The guard keeps an empty buffer empty, so substring never gets a negative end
                // index.
                if (puzzleItem.value.length() > 0) {
                    String str = puzzleItem.value;
                    puzzleItem.value = str.substring(0, str.length() - 1);
                }
            } else if (symbol instanceof SqrtSymbol) {
                puzzleItem.value = "";
            } else if (symbol instanceof IndexedSymbol) {
                // A digit past the buffer's type length is ignored without error; the field is
                // still rewritten with the unchanged text.
                if (puzzleItem.value.length() < puzzleItem.type) {
                    // A buffer holding only "0" is set back to its label first, so the new digit
                    // is appended to the label rather than after that zero.
                    if (Intrinsics.areEqual(puzzleItem.value, "0")) {
                        puzzleItem.value = puzzleItem.label;
                    }
                    // The int index is concatenated as text: value "12" with IndexedSymbol(7)
                    // becomes "127".
                    puzzleItem.value = puzzleItem.value + ((IndexedSymbol) symbol).index;
                }
            } else {
                // Thrown before the field update, so an unrecognised symbol leaves both the buffer
                // and the shown text untouched.
                throw new UnknownSymbolException(null, 1);
            }
            // Runs for every handled symbol and keeps the field equal to the buffer; binding must
            // already have been set by initLayout.
            String answerText = keypadActivity.answerBuffer.value;
            InputPanel inputPanel = keypadActivity.binding;
            inputPanel.answerField.setText(answerText);
        }
    }

    @Override
    public void showWrongFeedback() {
        InputPanel inputPanel = this.binding;
        inputPanel.titleText.setBackgroundResource(R.drawable.btn_number_keypad_wrong);
        playSound(getSettings2().getOtherLabel());
    }

    @Override
    public void registerAnswerHandlers() {
        super.registerAnswerHandlers();
        // The view model is read through the lazy field, so the first call creates it; the handler
        // receives it as a KeypadViewModel.
        PuzzleViewModel puzzleViewModel = (PuzzleViewModel) getViewModel();
        MessageBus messageBus = getSession2();
        RequestHandler<QuizAnswerCommand> quizAnswerStateHandler = new QuizAnswerStateHandler((KeypadViewModel) puzzleViewModel);
        messageBus.commandPresenters.put(quizAnswerStateHandler.getType(), quizAnswerStateHandler);
    }

    @Override
    public void handleUnsolved() {
        Question question = getBoardRenderer().items.get(getPhaseController().questionIndex);
        // Read of the dispatcher holder is kept for its class initialization.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Launched on the main dispatcher with default start, so the task is scheduled at once and
        // this method returns without waiting for it; the coroutine is a child of scope and is
        // cancelled with it.
        BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HandleUnsolvedTask(this, question, null));
    }

    @Override
    public QuizType getQuizState() {
        // The keypad game's type, the one its answer handler records the answers under.
        return QuizType.BASIC;
    }

    @Override
    public KeypadViewModel getViewModel() {
        return (KeypadViewModel) this.viewModel.getValue();
    }

    @Override
    public TextValue getDifficulty() {
        return AppConfig.KEYPAD_KEY;
    }

    @Override
    public ButtonStyle getTileFactory() {
        return new NumberPuzzleButtonStyle(this);
    }

    @Override
    public int getSlotAreaWidth() {
        return 0;
    }

    @Override
    public int getButtonWidth() {
        return 0;
    }

    @Override
    public void linkTiles(PointerState pointerState, PointerState pointerState2) {
    }

    @Override
    public void showCorrectFeedback() {
        InputPanel inputPanel = this.binding;
        inputPanel.titleText.setBackgroundResource(R.drawable.btn_number_keypad_correct);
        playSound(getSettings2().getDefaultLabel());
    }

    @Override
    public void checkIfBoxesAreEmpty() {
    }

    @Override
    public int getLevelCount() {
        return 0;
    }

    @Override
    public void onPrimaryAction() {
        if (!getPhaseController().passed) {
            handleUnsolved();
        } else {
            showResultPopup();
        }
    }

    @Override
    public void prepareLoadingView() {
        onAnswerFinished();
    }

    @Override
    public void initLayout() {
        // Inflated without a parent and not attached, so the root is installed only by
        // setContentView at the end.
        View inflate = getLayoutInflater().inflate(R.layout.activity_game_keypad, null, false);
        int i = R.id.bigQuestionLayout;
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.bigQuestionLayout);
        // Each early top-level lookup first records its id in i. A null result skips the rest of
        // the nested ifs and reaches the throw after this block, with i naming the missing view.
        findViews: {
            if (relativeLayout != null) {
                i = R.id.bigQuestionTv;
                TextView textView = (TextView) inflate.findViewById(R.id.bigQuestionTv);
                if (textView != null) {
                    i = R.id.gameLayout;
                    RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.gameLayout);
                    if (relativeLayout2 != null) {
                        i = R.id.incToolbar;
                        View findViewById = inflate.findViewById(R.id.incToolbar);
                        if (findViewById != null) {
                            ToolbarBinding bind = ToolbarBinding.bind(findViewById);
                            // The keyboard container is looked up without updating i; if it is
                            // missing, i is set to its id just after the nested keypad checks.
                            View findViewById2 = inflate.findViewById(R.id.keyboard);
                            if (findViewById2 != null) {
                                // i3 plays the same role as i for the buttons inside the keyboard,
                                // which are searched under findViewById2 rather than the whole
                                // layout.
                                int i3 = R.id.btNumValidation;
                                ImageButton imageButton = (ImageButton) findViewById2.findViewById(R.id.btNumValidation);
                                if (imageButton != null) {
                                    i3 = R.id.btnKeypadBackspace;
                                    ImageButton imageButton2 = (ImageButton) findViewById2.findViewById(R.id.btnKeypadBackspace);
                                    if (imageButton2 != null) {
                                        i3 = R.id.btnKeypadDivide;
                                        Button button = (Button) findViewById2.findViewById(R.id.btnKeypadDivide);
                                        if (button != null) {
                                            i3 = R.id.btnKeypadMinus;
                                            Button button2 = (Button) findViewById2.findViewById(R.id.btnKeypadMinus);
                                            if (button2 != null) {
                                                i3 = R.id.btnKeypadMultiple;
                                                Button button3 = (Button) findViewById2.findViewById(R.id.btnKeypadMultiple);
                                                if (button3 != null) {
                                                    i3 = R.id.btnKeypadNum0;
                                                    Button button4 = (Button) findViewById2.findViewById(R.id.btnKeypadNum0);
                                                    if (button4 != null) {
                                                        i3 = R.id.btnKeypadNum1;
                                                        Button button5 = (Button) findViewById2.findViewById(R.id.btnKeypadNum1);
                                                        if (button5 != null) {
                                                            i3 = R.id.btnKeypadNum2;
                                                            Button button6 = (Button) findViewById2.findViewById(R.id.btnKeypadNum2);
                                                            if (button6 != null) {
                                                                i3 = R.id.btnKeypadNum3;
                                                                Button button7 = (Button) findViewById2.findViewById(R.id.btnKeypadNum3);
                                                                if (button7 != null) {
                                                                    i3 = R.id.btnKeypadNum4;
                                                                    Button button8 = (Button) findViewById2.findViewById(R.id.btnKeypadNum4);
                                                                    if (button8 != null) {
                                                                        i3 = R.id.btnKeypadNum5;
                                                                        Button button9 = (Button) findViewById2.findViewById(R.id.btnKeypadNum5);
                                                                        if (button9 != null) {
                                                                            i3 = R.id.btnKeypadNum6;
                                                                            Button button10 = (Button) findViewById2.findViewById(R.id.btnKeypadNum6);
                                                                            if (button10 != null) {
                                                                                i3 = R.id.btnKeypadNum7;
                                                                                Button button11 = (Button) findViewById2.findViewById(R.id.btnKeypadNum7);
                                                                                if (button11 != null) {
                                                                                    i3 = R.id.btnKeypadNum8;
                                                                                    Button button12 = (Button) findViewById2.findViewById(R.id.btnKeypadNum8);
                                                                                    if (button12 != null) {
                                                                                        i3 = R.id.btnKeypadNum9;
                                                                                        Button button13 = (Button) findViewById2.findViewById(R.id.btnKeypadNum9);
                                                                                        if (button13 != null) {
                                                                                            i3 = R.id.btnKeypadPlus;
                                                                                            Button button14 = (Button) findViewById2.findViewById(R.id.btnKeypadPlus);
                                                                                            if (button14 != null) {
                                                                                                // The arguments come in this order: keyboard root,
                                                                                                // the validation and backspace image buttons,
                                                                                                // divide, minus, multiply, digits 0 to 9, then plus.
                                                                                                // initBoardViews reads them back through keypadView.
                                                                                                KeypadBinding keypadBinding = new KeypadBinding((LinearLayout) findViewById2, imageButton, imageButton2, button, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, button13, button14);
                                                                                                // From here on, a missing view assigns i after its
                                                                                                // null check and breaks out of findViews to the
                                                                                                // shared throw.
                                                                                                View findViewById3 = inflate.findViewById(R.id.loadingLayout);
                                                                                                if (findViewById3 != null) {
                                                                                                    LinearContainer linearContainer = new LinearContainer((LinearLayout) findViewById3);
                                                                                                    View findViewById4 = inflate.findViewById(R.id.localBottomLayout);
                                                                                                    if (findViewById4 != null) {
                                                                                                        AdmobBorderBinding bind2 = AdmobBorderBinding.bind(findViewById4);
                                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.puzzleGameLayout);
                                                                                                        if (relativeLayout3 != null) {
                                                                                                            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.questionLayout);
                                                                                                            if (linearLayout != null) {
                                                                                                                ImageView imageView = (ImageView) inflate.findViewById(R.id.screenBackgroundImage);
                                                                                                                if (imageView != null) {
                                                                                                                    // The inflated root is cast to RelativeLayout and
                                                                                                                    // passed to InputPanel twice, once as the root and
                                                                                                                    // once as another of its fields.
                                                                                                                    RelativeLayout relativeLayout4 = (RelativeLayout) inflate;
                                                                                                                    EditText editText = (EditText) inflate.findViewById(R.id.userAnswerTv);
                                                                                                                    if (editText != null) {
                                                                                                                        this.binding = new InputPanel(relativeLayout4, relativeLayout, textView, relativeLayout2, bind, keypadBinding, linearContainer, bind2, relativeLayout3, linearLayout, imageView, relativeLayout4, editText);
                                                                                                                        // Only reached when every lookup succeeded, so the
                                                                                                                        // content view is never set to a partial layout.
                                                                                                                        setContentView(relativeLayout4);
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    i = R.id.userAnswerTv;
                                                                                                                    break findViews;
                                                                                                                }
                                                                                                                i = R.id.screenBackgroundImage;
                                                                                                                break findViews;
                                                                                                            }
                                                                                                            i = R.id.questionLayout;
                                                                                                            break findViews;
                                                                                                        }
                                                                                                        i = R.id.puzzleGameLayout;
                                                                                                        break findViews;
                                                                                                    }
                                                                                                    i = R.id.localBottomLayout;
                                                                                                    break findViews;
                                                                                                }
                                                                                                i = R.id.loadingLayout;
                                                                                                break findViews;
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
                                // A keypad button is missing: report it from the keyboard's resources.
                                String resourceName = findViewById2.getResources().getResourceName(i3);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                            // Reached when the keyboard container itself is null, since the keypad
                            // checks sit inside its if.
                            i = R.id.keyboard;
                        }
                    }
                }
            }
        }
        // The inflated root's resources turn the recorded id into its full resource name for the
        // message, so a failure names the exact view that is missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void findButtons() {
    }

    @Override
    public void initBoardViews() {
        InputPanel inputPanel = this.binding;
        this.boardLayout = inputPanel.footerLayout;
        ImageButton imageButton = inputPanel.keypadView.menuImageButton;
        // The click and long-click listeners receive the same code: 0 here, and 1 for the next
        // button.
        imageButton.setOnClickListener(new ActionClickListener(0, this));
        imageButton.setOnLongClickListener(new ActionLongClickListener(0, this));
        InputPanel inputPanel2 = this.binding;
        ImageButton imageButton2 = inputPanel2.keypadView.backImageButton;
        imageButton2.setOnClickListener(new ActionClickListener(1, this));
        imageButton2.setOnLongClickListener(new ActionLongClickListener(1, this));
        InputPanel inputPanel3 = this.binding;
        Button button2 = inputPanel3.keypadView.fourButton;
        // The index given here is what handleKeyInput appends when this symbol reaches it. Fields
        // are paired with indices in order, fourButton with 0 through deleteButton with 9,
        // whatever their names say.
        IndexedSymbol symbol0 = new IndexedSymbol(0);
        ViewBinder.bind(this, symbol0, button2, this, symbol0);
        InputPanel inputPanel4 = this.binding;
        Button button3 = inputPanel4.keypadView.fiveButton;
        IndexedSymbol symbol1 = new IndexedSymbol(1);
        ViewBinder.bind(this, symbol1, button3, this, symbol1);
        InputPanel inputPanel5 = this.binding;
        Button button4 = inputPanel5.keypadView.sixButton;
        IndexedSymbol symbol2 = new IndexedSymbol(2);
        ViewBinder.bind(this, symbol2, button4, this, symbol2);
        InputPanel inputPanel6 = this.binding;
        Button button5 = inputPanel6.keypadView.sevenButton;
        IndexedSymbol symbol3 = new IndexedSymbol(3);
        ViewBinder.bind(this, symbol3, button5, this, symbol3);
        InputPanel inputPanel7 = this.binding;
        Button button6 = inputPanel7.keypadView.eightButton;
        IndexedSymbol symbol4 = new IndexedSymbol(4);
        ViewBinder.bind(this, symbol4, button6, this, symbol4);
        InputPanel inputPanel8 = this.binding;
        Button button7 = inputPanel8.keypadView.nineButton;
        IndexedSymbol symbol5 = new IndexedSymbol(5);
        ViewBinder.bind(this, symbol5, button7, this, symbol5);
        InputPanel inputPanel9 = this.binding;
        Button button8 = inputPanel9.keypadView.zeroButton;
        IndexedSymbol symbol6 = new IndexedSymbol(6);
        ViewBinder.bind(this, symbol6, button8, this, symbol6);
        InputPanel inputPanel10 = this.binding;
        Button button9 = inputPanel10.keypadView.clearButton;
        IndexedSymbol symbol7 = new IndexedSymbol(7);
        ViewBinder.bind(this, symbol7, button9, this, symbol7);
        InputPanel inputPanel11 = this.binding;
        Button button10 = inputPanel11.keypadView.enterButton;
        IndexedSymbol symbol8 = new IndexedSymbol(8);
        ViewBinder.bind(this, symbol8, button10, this, symbol8);
        InputPanel inputPanel12 = this.binding;
        Button button11 = inputPanel12.keypadView.deleteButton;
        IndexedSymbol symbol9 = new IndexedSymbol(9);
        ViewBinder.bind(this, symbol9, button11, this, symbol9);
        InputPanel inputPanel13 = this.binding;
        View button12 = inputPanel13.keypadView.submitButton;
        // These four keys use shared singleton symbols instead of new instances, and each symbol
        // is passed to both the click and the long-click listener.
        button12.setOnClickListener(new KeypadClickListener(this, PowSymbol.INSTANCE));
        button12.setOnLongClickListener(new KeypadLongClickListener(this, PowSymbol.INSTANCE));
        InputPanel inputPanel14 = this.binding;
        View button13 = inputPanel14.keypadView.twoButton;
        button13.setOnClickListener(new KeypadClickListener(this, AddSymbol.INSTANCE));
        button13.setOnLongClickListener(new KeypadLongClickListener(this, AddSymbol.INSTANCE));
        InputPanel inputPanel15 = this.binding;
        View button14 = inputPanel15.keypadView.threeButton;
        button14.setOnClickListener(new KeypadClickListener(this, SubtractSymbol.INSTANCE));
        button14.setOnLongClickListener(new KeypadLongClickListener(this, SubtractSymbol.INSTANCE));
        InputPanel inputPanel16 = this.binding;
        View button15 = inputPanel16.keypadView.oneButton;
        button15.setOnClickListener(new KeypadClickListener(this, MultiplySymbol.INSTANCE));
        button15.setOnLongClickListener(new KeypadLongClickListener(this, MultiplySymbol.INSTANCE));
    }

    @Override
    public void onAnswerFinished() {
        InputPanel inputPanel = this.binding;
        inputPanel.titleText.setBackgroundResource(R.drawable.btn_number_puzzle_question);
        InputPanel inputPanel2 = this.binding;
        // Only the shown text is cleared; answerBuffer keeps its value, which submitAnswer resets
        // separately.
        inputPanel2.answerField.setText("");
    }
}
