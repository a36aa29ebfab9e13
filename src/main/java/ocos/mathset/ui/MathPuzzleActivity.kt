/*
 * Runs a math-puzzle quiz screen where four target tiles, each holding a numeric seed, are matched
 * against answer tiles, next to four rows showing a first number, an operator and a second number.
 * initLayout builds the view binding by hand, initBoardViews registers the four answer slots, and
 * initializeBoard creates one PointerState per slot in that same order, so target tile i, answer
 * slot i and expression row i line up in handleUnsolved. linkTiles stores currentTile and posts a
 * QuizSessionRequest; showCorrectFeedback and showWrongFeedback then act on currentTile and its
 * linked tile, so linkTiles must run before either. onPrimaryAction shows the result popup only
 * once every target tile is active.
 */
package ocos.mathset.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import app.core.ModeSelectBinding as ActivityMathPuzzleBinding
import app.core.AdmobBorderBinding
import app.core.AppConfig
import app.core.BinaryExpression
import app.core.ButtonStyle
import app.core.LinearContainer
import app.core.MathPuzzleButtonStyle
import app.core.PointerState
import app.core.PuzzleCommonActivity
import app.core.PuzzleViewModel
import app.core.QuizSessionRequest
import app.core.ScreenActions as QuizSessionSource
import app.core.QuizType
import app.core.RequestHandler
import app.core.QuizSessionStateHandler as SessionRequestHandler
import app.core.TextValue
import app.core.ToolbarBinding
import app.core.ViewModelFactory
import com.ocosys.games.mathset.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// MathPuzzleActivity – math-puzzle quiz screen.
class MathPuzzleActivity : PuzzleCommonActivity() {

    companion object {
        /**
         * Typed String? because KClass.simpleName is nullable.
         */
        @JvmField val TAG: String? = MathPuzzleActivity::class.simpleName
    }

    /**
     * Assigned in initLayout; reading it earlier throws UninitializedPropertyAccessException, so
     * every method that uses binding depends on initLayout having run first.
     */
    lateinit var binding: ActivityMathPuzzleBinding
    /**
     * Created lazily by the viewModels delegate on first access through ViewModelFactory, and kept
     * by the activity's ViewModelStore across configuration changes.
     */
    val screenViewModel: PuzzleViewModel by viewModels {
        ViewModelFactory()
    }
    override fun getViewModel(): PuzzleViewModel = screenViewModel

    // The tile the player dropped last (linkTiles); the answer feedback acts on it.
    lateinit var currentTile: PointerState

    /**
     * Marks the dropped tile with select() and plays the other-label sound at once, then on the
     * main dispatcher waits one second before breaking the link, so the wrong pair stays visible
     * for that second.
     */
    override fun showWrongFeedback() {
        val tile = currentTile

        tile.listener!!.select()
        playSound(getSettings2().getOtherLabel())

        // refreshProgress runs before the one-second delay, not after it.
        scope.launch(Dispatchers.Main) {
            refreshProgress()

            delay(1000L)

            // The partner is reached through tile.next, so this step comes before unlink(); a null
            // next is skipped by the safe call.
            tile.next?.active = false
            tile.unlink()
            tile.notifyListener()
            tile.listener!!.press()
        }
    }

    override fun registerAnswerHandlers() {
        super.registerAnswerHandlers()

        // The cast throws ClassCastException if the view model does not implement the aliased
        // ScreenActions type.
        val source = viewModel as QuizSessionSource
        val registry = getSession2()
        val handler: RequestHandler<QuizSessionRequest> = SessionRequestHandler(source)
        // Registered under handler.type, after the handlers added by the superclass call.
        registry.commandPresenters.put(handler.type, handler)
    }

    /**
     * Needs at least four question items and at least as many target tiles as items; fewer makes
     * the indexing below throw IndexOutOfBoundsException.
     */
    override fun handleUnsolved() {
        val question = getBoardRenderer()

        updateTileValues(question.extras)

        val pairs = question.items.toList()
        // Target tile i gets the seed of item i, converted with toInt(); the same item list feeds
        // the four expression rows below in the same index order.
        pairs.forEachIndexed { index: Int, solution ->
            targetTiles[index].value = solution.seed.toInt()
        }

        // Each row shows: first number, operation, second number
        bindChoiceButtons(
            pairs[0].solution,
            binding.firstNumberBtnOne,
            binding.operationBtnOne,
            binding.secondNumberBtnOne
        )

        bindChoiceButtons(
            pairs[1].solution,
            binding.firstNumberBtnTwo,
            binding.operationBtnTwo,
            binding.secondNumberBtnTwo
        )

        bindChoiceButtons(
            pairs[2].solution,
            binding.firstNumberBtnThree,
            binding.operationBtnThree,
            binding.secondNumberBtnThree
        )

        bindChoiceButtons(
            pairs[3].solution,
            binding.firstNumberBtnFour,
            binding.operationBtnFour,
            binding.secondNumberBtnFour
        )

        // The board is made visible only after all four rows are bound, so no partly filled row is
        // shown.
        getBoardLayout().visibility = View.VISIBLE
    }

    /**
     * If evaluate() yields a fractional number, toInt() truncates it toward zero, so an operand of
     * 7.9 shows as 7 and -2.5 as -2.
     */
    fun bindChoiceButtons(expr: BinaryExpression, firstNumberBtn: Button, operationBtn: Button, secondNumberBtn: Button) {
        firstNumberBtn.text = expr.left.evaluate().toInt().toString()
        operationBtn.text = expr.operator.symbol()
        secondNumberBtn.text = expr.right.evaluate().toInt().toString()
    }

    override fun onPrimaryAction() {
        // A target counts as filled when active, which showCorrectFeedback sets; with no target
        // tiles the filtered list is also empty, so the popup would show at once.
        val allFilled = targetTiles.filter { !it.active }.isEmpty()
        if (allFilled) showResultPopup()
    }

    override fun areAllTargetsFilled(): Boolean {
        // True as soon as any target tile is linked to another tile but not yet marked active, a
        // pending match; unlinked tiles and confirmed ones do not count.
        return targetTiles.any { tile ->
            tile.next != null && !tile.active
        }
    }

    override fun unlinkTile(tile: PointerState): Boolean {
        // Only tests the tile and does not change it: true when it has no link and is not active.
        return tile.next == null && !tile.active
    }

    override fun prepareLoadingView() {
        resetTiles()
    }

    override fun isStandardMode(): Boolean = false

    override fun initLayout() {
        // Inflated with a null parent and attachToRoot false, so the root has no parent layout
        // params until setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_math_puzzle, null as ViewGroup?, false)
        // Each required view is looked up by ID, and a missing one throws NullPointerException
        // naming the resource, so a layout lacking any ID fails here rather than later.
        val answerBtnFour = view.findViewById<Button>(R.id.answerBtnFour)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.answerBtnFour))
        val answerBtnOne = view.findViewById<Button>(R.id.answerBtnOne)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.answerBtnOne))
        val answerBtnThree = view.findViewById<Button>(R.id.answerBtnThree)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.answerBtnThree))
        val answerBtnTwo = view.findViewById<Button>(R.id.answerBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.answerBtnTwo))
        val btnFive = view.findViewById<Button>(R.id.btnFive)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnFive))
        val btnFour = view.findViewById<Button>(R.id.btnFour)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnFour))
        val btnOne = view.findViewById<Button>(R.id.btnOne)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOne))
        val btnSix = view.findViewById<Button>(R.id.btnSix)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSix))
        val btnThree = view.findViewById<Button>(R.id.btnThree)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnThree))
        val btnTwo = view.findViewById<Button>(R.id.btnTwo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnTwo))
        val equalBtnFour = view.findViewById<Button>(R.id.equalBtnFour)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.equalBtnFour))
        val equalBtnOne = view.findViewById<Button>(R.id.equalBtnOne)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.equalBtnOne))
        val equalBtnThree = view.findViewById<Button>(R.id.equalBtnThree)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.equalBtnThree))
        val equalBtnTwo = view.findViewById<Button>(R.id.equalBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.equalBtnTwo))
        val firstNumberBtnFour = view.findViewById<Button>(R.id.firstNumberBtnFour)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.firstNumberBtnFour))
        val firstNumberBtnOne = view.findViewById<Button>(R.id.firstNumberBtnOne)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.firstNumberBtnOne))
        val firstNumberBtnThree = view.findViewById<Button>(R.id.firstNumberBtnThree)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.firstNumberBtnThree))
        val firstNumberBtnTwo = view.findViewById<Button>(R.id.firstNumberBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.firstNumberBtnTwo))
        val layout = view.findViewById<RelativeLayout>(R.id.gameLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gameLayout))
        val toolbar = ToolbarBinding.bind(
            view.findViewById<View>(R.id.incToolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.incToolbar))
        )
        // The loadingLayout view must be a LinearLayout, or the cast throws ClassCastException.
        val loadingLayout = LinearContainer(
            (view.findViewById<View>(R.id.loadingLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loadingLayout))) as LinearLayout
        )
        val localBottom = AdmobBorderBinding.bind(
            view.findViewById<View>(R.id.localBottomLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.localBottomLayout))
        )
        val operationBtnFour = view.findViewById<Button>(R.id.operationBtnFour)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.operationBtnFour))
        val operationBtnOne = view.findViewById<Button>(R.id.operationBtnOne)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.operationBtnOne))
        val operationBtnThree = view.findViewById<Button>(R.id.operationBtnThree)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.operationBtnThree))
        val operationBtnTwo = view.findViewById<Button>(R.id.operationBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.operationBtnTwo))
        val puzzleGameLayout = view.findViewById<RelativeLayout>(R.id.puzzleGameLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.puzzleGameLayout))
        val questionLayout = view.findViewById<RelativeLayout>(R.id.questionLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.questionLayout))
        val screenBackgroundImage = view.findViewById<ImageView>(R.id.screenBackgroundImage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.screenBackgroundImage))
        // The inflated root must itself be a RelativeLayout; it is passed to the binding both as
        // its root and again as a named field.
        val rootLayout = view as RelativeLayout
        val secondNumberBtnFour = view.findViewById<Button>(R.id.secondNumberBtnFour)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondNumberBtnFour))
        val secondNumberBtnOne = view.findViewById<Button>(R.id.secondNumberBtnOne)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondNumberBtnOne))
        val secondNumberBtnThree = view.findViewById<Button>(R.id.secondNumberBtnThree)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondNumberBtnThree))
        val secondNumberBtnTwo = view.findViewById<Button>(R.id.secondNumberBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondNumberBtnTwo))
        this.binding = ActivityMathPuzzleBinding(
            rootLayout,
            answerBtnFour,
            answerBtnOne,
            answerBtnThree,
            answerBtnTwo,
            btnFive,
            btnFour,
            btnOne,
            btnSix,
            btnThree,
            btnTwo,
            equalBtnFour,
            equalBtnOne,
            equalBtnThree,
            equalBtnTwo,
            firstNumberBtnFour,
            firstNumberBtnOne,
            firstNumberBtnThree,
            firstNumberBtnTwo,
            layout,
            toolbar,
            loadingLayout,
            localBottom,
            operationBtnFour,
            operationBtnOne,
            operationBtnThree,
            operationBtnTwo,
            puzzleGameLayout,
            questionLayout,
            screenBackgroundImage,
            rootLayout,
            secondNumberBtnFour,
            secondNumberBtnOne,
            secondNumberBtnThree,
            secondNumberBtnTwo
        )
        // binding is assigned before the content view is set, so code running after initLayout
        // finds every view in it.
        setContentView(rootLayout)
    }

    override fun initBoardViews() {
        // Slots are added in One to Four order; initializeBoard creates target tiles in this
        // order, and handleUnsolved relies on it when it indexes targetTiles and the question
        // items together.
        boardLayout = binding.puzzleGameLayout
        slotViews.add(binding.answerBtnOne)
        slotViews.add(binding.answerBtnTwo)
        slotViews.add(binding.answerBtnThree)
        slotViews.add(binding.answerBtnFour)
    }

    override fun getQuizState(): QuizType {
        return QuizType.MULTIPLE_CHOICE
    }

    override fun onAnswerFinished() {}

    override fun getDifficulty(): TextValue {
        return AppConfig.MATH_PUZZLE_KEY
    }

    override fun getTileFactory(): ButtonStyle {
        return MathPuzzleButtonStyle(this)
    }

    override fun getLevelCount(): Int {
        // Returns the bottom edge of the question area in pixels, which stays 0 until that view
        // has been laid out.
        return binding.questionLayout.bottom
    }

    override fun getSlotSize(): Int {
        // Returns the negated square of getTileSize(): a tile size of 40 gives 40 * -40 = -1600.
        val negativeSize = getTileSize() * -1
        return getTileSize() * negativeSize
    }

    override fun linkTiles(a: PointerState, b: PointerState) {
        var sessionPayloadProducer: PointerState = a
        var sessionRequestFactory: PointerState = b

        // currentTile is always the second argument, taken before the swap, so it is the target or
        // the other tile depending on argument order.
        this.currentTile = sessionRequestFactory

        // Moves the target tile, if a is not one, into sessionPayloadProducer. Example: a is an
        // answer tile with value 12 and b a target with seed 3; a is not a target, so the request
        // gets 3L then 12. If neither tile is a target, the swap still happens and b goes first.
        if (!targetTiles.contains(sessionPayloadProducer)) {
            sessionRequestFactory = a
            sessionPayloadProducer = b
        }

        // The request carries the current question as a string, the target's value widened to
        // Long, and the other tile's value.
        this.request = QuizSessionRequest(
            getCurrentQuestion().asString(),
            sessionPayloadProducer.value.toLong(),
            sessionRequestFactory.value
        )

        postStateUpdate(request)
    }

    override fun initializeBoard() {
        // setupDone keeps the tiles from being built twice, which would double targetTiles and
        // break its index match with the slots.
        if (!setupDone.get()) {
            getSlotSize()
            for (slotView in slotViews) {
                val tile = PointerState()
                targetTiles.add(tile)
                // Each tile starts at its slot's left and top, which hold real positions only
                // after the layout pass.
                tile.setPosition(slotView.left, slotView.top)
                slotView.visibility = View.VISIBLE
            }
            val totalSpacing = getSpacing()
            // Answer tiles sit half a spacing below the question area
            val rowGap = totalSpacing / 2 + binding.questionLayout.bottom
            // Example: spacing 24 and a question bottom of 300 give rowGap 24 / 2 + 300 = 312.
            layoutAnswerTiles(
                gridRows,
                getSpacing(),
                rowGap
            )
            setupDone.set(true)

            // Set only after the tiles are created and laid out.
            resultSignal.value = true
        }
    }

    override fun computeRowGap(i: Int): Int {
        // Integer division: i = 25 and a question bottom of 300 give 12 + 300 = 312.
        return i / 2 + binding.questionLayout.bottom
    }

    override fun showCorrectFeedback() {
        // Marks the dropped tile and its partner active, which is what onPrimaryAction counts as
        // filled; next!! throws if the tile has no link.
        currentTile.apply {
            active = true
            next!!.active = true
        }

        currentTile.listener!!.deselect()

        // Unlike the wrong path, progress is refreshed at once, with no delay and no unlink.
        val call = getSettings2().getDefaultLabel()
        playSound(call)
        refreshProgress()
    }

    // After the answer feedback the screen takes taps and drags again.
    private fun refreshProgress() = markInactive()
}

// A tile's number, or a target's question seed (PointerState.defaultId).
private var PointerState.value: Int
    get() = defaultId
    set(value) { defaultId = value }
