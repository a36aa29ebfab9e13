/*
 * Runs a puzzle screen with four equations that show their two operands and result but leave the
 * operator slot blank, so the player links operation tiles into those slots. initLayout must run
 * first, because it sets binding, which every later hook reads. initBoardViews registers the four
 * operator buttons as slots, and initializeBoard then builds one PointerState per slot, once.
 * handleUnsolved fills source and target tiles from boardRenderer by index and writes the equation
 * numbers. A link made in linkTiles is posted as a TimedEntryForm, and the outcome returns through
 * showCorrectFeedback or showWrongFeedback, which both act on spareTile.
 */
package ocos.mathset.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import app.core.AdmobBorderBinding
import app.core.AppConfig
import app.core.BinaryExpression
import app.core.ButtonStyle
import app.core.ExtendedModeSelectBinding
import app.core.LinearContainer
import app.core.OperationPuzzleButtonStyle
import app.core.PointerState
import app.core.PuzzleCommonActivity
import app.core.PuzzleViewModel
import app.core.QuizType
import app.core.TimedEntryErrorHandler
import app.core.TimedEntryForm
import app.core.TimedEntryViewModel
import app.core.TimedEntryViewModelFactory
import app.core.ToolbarBinding
import com.ocosys.games.mathset.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OperationPuzzleActivity: PuzzleCommonActivity() {

    companion object {
        @JvmField
        val TAG: String? = OperationPuzzleActivity::class.simpleName
    }

    /**
     * Created lazily by viewModels with TimedEntryViewModelFactory and returned by getViewModel,
     * so the base class and registerAnswerHandlers share one instance.
     */
    val entryViewModel: PuzzleViewModel by viewModels { TimedEntryViewModelFactory() }
    override fun getViewModel(): PuzzleViewModel = entryViewModel

    /**
     * Assigned only in initLayout, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ExtendedModeSelectBinding

    // Binds every view of the layout, failing on the first missing id.
    override fun initLayout() {
        val layoutResID = R.layout.activity_operation_puzzle
        // Inflating with a null parent and attachToRoot false returns the layout's own top view,
        // which is later handed to setContentView.
        val view = layoutInflater.inflate(layoutResID, null, false)
        val answerBtnFour = view.findViewById<Button>(R.id.answerBtnFour)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.answerBtnFour)))
        val answerBtnOne = view.findViewById<Button>(R.id.answerBtnOne)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.answerBtnOne)))
        val answerBtnThree = view.findViewById<Button>(R.id.answerBtnThree)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.answerBtnThree)))
        val answerBtnTwo = view.findViewById<Button>(R.id.answerBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.answerBtnTwo)))
        val btnFive = view.findViewById<Button>(R.id.btnFive)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnFive)))
        val btnFour = view.findViewById<Button>(R.id.btnFour)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnFour)))
        val btnOne = view.findViewById<Button>(R.id.btnOne)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnOne)))
        val btnSix = view.findViewById<Button>(R.id.btnSix)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnSix)))
        val btnThree = view.findViewById<Button>(R.id.btnThree)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnThree)))
        val btnTwo = view.findViewById<Button>(R.id.btnTwo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnTwo)))
        val equalBtnFour = view.findViewById<Button>(R.id.equalBtnFour)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.equalBtnFour)))
        val equalBtnOne = view.findViewById<Button>(R.id.equalBtnOne)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.equalBtnOne)))
        val equalBtnThree = view.findViewById<Button>(R.id.equalBtnThree)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.equalBtnThree)))
        val equalBtnTwo = view.findViewById<Button>(R.id.equalBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.equalBtnTwo)))
        val firstNumberBtnFour = view.findViewById<Button>(R.id.firstNumberBtnFour)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.firstNumberBtnFour)))
        val firstNumberBtnOne = view.findViewById<Button>(R.id.firstNumberBtnOne)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.firstNumberBtnOne)))
        val firstNumberBtnThree = view.findViewById<Button>(R.id.firstNumberBtnThree)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.firstNumberBtnThree)))
        val firstNumberBtnTwo = view.findViewById<Button>(R.id.firstNumberBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.firstNumberBtnTwo)))
        val gameLayout = view.findViewById<RelativeLayout>(R.id.gameLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.gameLayout)))
        val toolbarView = view.findViewById<View>(R.id.incToolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.incToolbar)))
        // The included toolbar is found by its include id and then wrapped by ToolbarBinding.
        val toolbar = ToolbarBinding.bind(toolbarView)
        val loadingView = view.findViewById<View>(R.id.loadingLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.loadingLayout)))
        // The cast throws ClassCastException if the loadingLayout view is not a LinearLayout.
        val loading = LinearContainer(loadingView as LinearLayout)
        val borderView = view.findViewById<View>(R.id.localBottomLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.localBottomLayout)))
        val border = AdmobBorderBinding.bind(borderView)
        val operationBtnFour = view.findViewById<Button>(R.id.operationBtnFour)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.operationBtnFour)))
        val operationBtnOne = view.findViewById<Button>(R.id.operationBtnOne)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.operationBtnOne)))
        val operationBtnThree = view.findViewById<Button>(R.id.operationBtnThree)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.operationBtnThree)))
        val operationBtnTwo = view.findViewById<Button>(R.id.operationBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.operationBtnTwo)))
        val puzzleGameLayout = view.findViewById<RelativeLayout>(R.id.puzzleGameLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.puzzleGameLayout)))
        val questionLayout = view.findViewById<RelativeLayout>(R.id.questionLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.questionLayout)))
        val screenBackgroundImage = view.findViewById<ImageView>(R.id.screenBackgroundImage)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.screenBackgroundImage)))
        // The inflated top-level view itself must be a RelativeLayout, or this cast throws.
        val root = view as RelativeLayout
        val secondNumberBtnFour = view.findViewById<Button>(R.id.secondNumberBtnFour)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.secondNumberBtnFour)))
        val secondNumberBtnOne = view.findViewById<Button>(R.id.secondNumberBtnOne)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.secondNumberBtnOne)))
        val secondNumberBtnThree = view.findViewById<Button>(R.id.secondNumberBtnThree)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.secondNumberBtnThree)))
        val secondNumberBtnTwo = view.findViewById<Button>(R.id.secondNumberBtnTwo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.secondNumberBtnTwo)))
        // Arguments are matched by position, and most share the type Button, so swapping two of
        // them still compiles but wires the wrong view.
        binding = ExtendedModeSelectBinding(root,
            answerBtnFour, answerBtnOne, answerBtnThree, answerBtnTwo,
            btnFive, btnFour, btnOne, btnSix,
            btnThree, btnTwo, equalBtnFour, equalBtnOne,
            equalBtnThree, equalBtnTwo, firstNumberBtnFour, firstNumberBtnOne,
            firstNumberBtnThree, firstNumberBtnTwo, gameLayout, toolbar, loading,
            border, operationBtnFour, operationBtnOne, operationBtnThree,
            operationBtnTwo, puzzleGameLayout, questionLayout, screenBackgroundImage,
            root, secondNumberBtnFour, secondNumberBtnOne,
            secondNumberBtnThree, secondNumberBtnTwo)
        setContentView(root)
    }

    override fun getSlotSize(): Int = tileSize * -1 * tileSize

    override fun getQuizState(): QuizType = QuizType.OPERATOR_CHOICE

    override fun getTileFactory(): ButtonStyle = OperationPuzzleButtonStyle(this)

    override fun getLevelCount(): Int = binding.footerLayout.bottom

    override fun getDifficulty() = AppConfig.OPERATION_PUZZLE_KEY

    override fun isStandardMode(): Boolean = false

    override fun initBoardViews() {
        // Slots are added in a fixed order, so slot 0 is operationBtnOne through slot 3
        // operationBtnFour. initializeBoard builds targetTiles in this same order, and
        // handleUnsolved relies on that index mapping.
        boardLayout = binding.bannerLayout
        slotViews.add(binding.operationBtnOne)
        slotViews.add(binding.operationBtnTwo)
        slotViews.add(binding.operationBtnThree)
        slotViews.add(binding.operationBtnFour)
    }

    override fun prepareLoadingView() {
        // Only resets tiles; no separate loading state is prepared here.
        resetTiles()
    }

    override fun onAnswerFinished() {

    }

    /**
     * The gap is the footer's bottom edge plus half the height, using integer division. For
     * example, bottom 900 and height 201 give 900 + 100 = 1000.
     */
    override fun computeRowGap(height: Int): Int {
        return binding.footerLayout.bottom + height / 2
    }

    override fun initializeBoard() {
        // The setupDone guard stops repeated calls from adding a second PointerState for each slot
        // to targetTiles.
        if (!setupDone.get()) {
            slotSize
            slotViews.forEach {
                val pointerState = PointerState()
                targetTiles.add(pointerState)
                // left and top are the slot's laid-out position in its parent, and they read 0
                // until layout has happened.
                pointerState.setPosition(it.left, it.top)
                it.visibility = View.VISIBLE
            }
            // Answer tiles are placed starting half a spacing below the footer's bottom edge.
            layoutAnswerTiles(gridRows, spacing, binding.footerLayout.bottom + spacing / 2)
            setupDone.set(true)
            resultSignal.value = true
        }
    }

    override fun showCorrectFeedback() {
        // spareTile is the last target passed to linkTiles. The tile and the tile it links to are
        // both marked active, and next!! throws NullPointerException if that tile has no link.
        spareTile.apply {
            active = true
            next!!.active = true
            listener.deselect()
        }
        playSound(settings2.getDefaultLabel())
        markInactive()
    }

    override fun linkTiles(source: PointerState, target: PointerState) {
        spareTile = target
        // Whichever argument is in targetTiles becomes first. For example, dragging operation tile
        // S onto slot T, where S is not a target, gives first = T and second = S. spareTile is
        // still set to the target argument whichever way round they are.
        val first = if (source in targetTiles) source else target
        val second = if (source in targetTiles) target else source
        // The request holds the current question text and both tiles' defaultId values widened to
        // Long.
        request = TimedEntryForm(currentQuestion.asString(),
            first.defaultId.toLong(), second.defaultId.toLong())
        postStateUpdate(request)
    }

    override fun areAllTargetsFilled(): Boolean {
        // Returns true as soon as one target has a link and is not active. An empty targetTiles
        // gives false.
        var result = false
        for (pointerState in targetTiles) {
            if (pointerState.next != null && !pointerState.active) {
                result = true; break
            }
        }
        return result
    }

    override fun showWrongFeedback() {
        // The apply receiver is read once, so the delayed coroutine still acts on this tile even
        // if linkTiles reassigns spareTile during the wait.
        spareTile.apply {
            listener.select()
            playSound(settings2.getOtherLabel())
            // The wrong link stays in place for one second on the main thread. After that, the
            // linked tile is deactivated, the link is removed, listeners are notified and the
            // button is pressed again.
            scope.launch(Dispatchers.Main) {
                // The qualified receiver points explicitly at the activity, because inside apply
                // and launch the implicit receivers are the tile and the coroutine scope.
                this@OperationPuzzleActivity.markInactive()
                delay(1000L)
                next?.apply {
                    active = false
                }
                unlink()
                notifyListener()
                listener.press()
            }
        }
    }

    override fun unlinkTile(tile: PointerState): Boolean {
        // True only for a tile that has no link and is not active.
        return tile.next == null && !tile.active
    }

    override fun onPrimaryAction() {
        // The popup is shown only when no target remains inactive, which also holds when
        // targetTiles is empty.
        targetTiles.filter { !it.active }?.apply {
            if (isEmpty()) {
                showResultPopup()
            }
        }
    }

    override fun handleUnsolved() {
        boardRenderer.let { renderer ->
            val tags = renderer.tags
            // Each source tile takes the tag at its own index, so tags needs at least as many
            // entries as sourceTiles, or the lookup throws IndexOutOfBoundsException.
            sourceTiles.forEachIndexed { index, tile ->
                val operationTag = tags[index]
                tile.apply {
                    // The tag's value becomes the tile's defaultId, which linkTiles later sends in
                    // the request, and its symbol becomes the button text.
                    defaultId = operationTag.value.toInt()
                    listener.button.text = operationTag.symbol()
                }
            }
            val items = renderer.items.toList()
            // Item seeds go to targetTiles by index, so targetTiles must already hold one entry
            // per item, as built by initializeBoard.
            items.forEachIndexed { index, intEntry ->
                targetTiles[index].defaultId = intEntry.seed.toInt()
            }
            items.let { entries ->
                val equation1 = entries[0].solution
                val equation2 = entries[1].solution
                val equation3 = entries[2].solution
                val equation4 = entries[3].solution
                binding.apply {
                    equation1.bindEquation(firstNumberBtnOne, operationBtnOne, secondNumberBtnOne,
                        answerBtnOne)
                    equation2.bindEquation(firstNumberBtnTwo, operationBtnTwo, secondNumberBtnTwo,
                        answerBtnTwo)
                    equation3.bindEquation(firstNumberBtnThree, operationBtnThree, secondNumberBtnThree,
                        answerBtnThree)
                    equation4.bindEquation(firstNumberBtnFour, operationBtnFour, secondNumberBtnFour,
                        answerBtnFour)
                }
            }
        }
        // The board is made visible only after every tile and equation text has been written.
        boardLayout.visibility = View.VISIBLE
    }

    override fun registerAnswerHandlers() {
        // This runs after super, so its write under handler.type is the last one made for that
        // key.
        super.registerAnswerHandlers()
        // The cast throws ClassCastException unless the view model is a TimedEntryViewModel.
        val model = viewModel as TimedEntryViewModel
        val bus = session2
        val handler = TimedEntryErrorHandler(model)
        bus.commandPresenters[handler.type] = handler
    }

    /**
     * Declared inside the activity so it can be called on each equation within binding.apply. It
     * writes the left operand, the right operand and the full result into three buttons. For
     * example, 12 ÷ 4 shows "12", a blank slot, "4" and "3".
     */
    fun BinaryExpression.bindEquation(
        pointerButton1: Button,
        operatorButton: Button,
        pointerButton2: Button,
        resultButton: Button
    ) {
        // Each value goes through toInt before display, so a fractional value such as 7.9 would
        // appear as 7.
        pointerButton1.text = this.left.evaluate().toInt().toString()
        // The operator slot stays empty: it is where the player drops the operation.
        operatorButton.text = ""
        pointerButton2.text = this.right.evaluate().toInt().toString()
        resultButton.text = this.evaluate().toInt().toString()
    }
}
