/*
 * Runs a spot-the-odd-number round. Every button on the board shows the same digit except one
 * randomly chosen button, which shows a different digit, and picking that button counts as
 * correct. initLayout inflates the layout and builds the binding. initBoardViews then wraps each
 * board child in a PointerState, attaches a click listener and deals the first round through
 * randomizeNumbers. selectTile compares the picked tile's defaultId with correctIndex and passes
 * the result to onAnswer. selectedTile is shared state that acts as a lock: it is set on the first
 * pick and cleared only after onAnswer's 1.2 second delayed reset.
 */
package ocos.mathset.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.children
import com.ocosys.games.mathset.R
import app.core.AdmobBorderBinding
import app.core.AppConfig
import app.core.ButtonStyle
import app.core.KeypadButton
import app.core.LinearContainer
import app.core.NumberGameBinding
import app.core.NumberGameButtonStyle
import app.core.NumberGameClickListener
import app.core.PointerState
import app.core.PuzzleCommonActivity
import app.core.PuzzleViewModel
import app.core.QuizType
import app.core.StringKey
import app.core.TextValue
import app.core.ToolbarBinding
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NumberGameActivity : PuzzleCommonActivity() {

    lateinit var binding: NumberGameBinding
    /**
     * Holds one entry per board child, in the layout's child order. A tile's position in this list
     * is what randomizeNumbers stores as its defaultId and what correctIndex refers to.
     */
    val tiles = mutableListOf<PointerState>()
    /**
     * Holds the index of the tile showing the odd digit. It starts at Int.MIN_VALUE, which matches
     * no list position, until randomizeNumbers first runs.
     */
    var correctIndex = Int.MIN_VALUE

    companion object {
        val TAG = NumberGameActivity::class.simpleName
    }

    override fun getQuizState(): QuizType = QuizType.EXTENDED_MIXED

    override fun getDifficulty(): TextValue = AppConfig.NUMBER_GAME_KEY

    override fun prepareLoadingView() {
    }

    override fun findButtons() {
    }

    override fun initBoardViews() {

        boardLayout = binding.gameLayout
        bindViews()
        setTitle(session.getString(StringKey.TITLE))

        // Every direct child of the game layout must be a Button, because the cast below throws
        // ClassCastException for any other view.
        for (view in boardLayout.children) {

            val button = view as Button
            val pointerState = PointerState()

            pointerState.listener = KeypadButton(button, NumberGameButtonStyle(this))

            tiles.add(pointerState)

            button.setOnClickListener(
                NumberGameClickListener(this, pointerState)
            )
        }

        boardLayout.visibility = View.VISIBLE

        // Tiles must be collected before the first deal, because randomizeNumbers writes text and
        // ids only to entries already in tiles.
        randomizeNumbers()
        setupDone.set(true)
    }

    override fun getTileFactory(): ButtonStyle =
        NumberGameButtonStyle(this)

    override fun linkTiles(a: PointerState, b: PointerState) {
    }

    override fun selectTile(tile: PointerState) {

        // A pick made while an earlier answer is still pending is dropped. onAnswer clears
        // selectedTile after its delay, which reopens input.
        if (selectedTile != null) {
            return
        }

        selectedTile = tile

        val correct =
            tile.defaultId == correctIndex

        onAnswer(correct)
    }

    override fun handleUnsolved() {
    }

    override fun getLevelCount(): Int = 0

    override fun initializeBoard() {
    }

    override fun startGame() {
    }

    override fun showCorrectFeedback() {

        // The non-null assertion relies on selectTile having set selectedTile before onAnswer
        // calls this. A correct pick calls deselect on the tile, while a wrong pick calls select.
        selectedTile!!.listener.deselect()

        playSound(settings2.defaultLabel)
    }

    override fun showWrongFeedback() {

        selectedTile!!.listener.select()

        playSound(settings2.otherLabel)
    }

    override fun onAnswer(correct: Boolean) {

        if (correct)
            showCorrectFeedback()
        else
            showWrongFeedback()

        // This touches views, so it is launched on the main dispatcher. The 1200 ms pause keeps
        // the feedback visible before press resets every tile.
        scope.launch(Dispatchers.Main) {

            delay(1200L)

            for (tile in tiles)
                tile.listener.press()

            selectedTile = null

            // Only a correct answer deals a new round. After a wrong answer the digits stay
            // unchanged, and the cleared selectedTile lets the player pick again.
            if (correct) {

                // The countdown dialog is dismissed first, and the new deal is then deferred
                // through runAfterCountdown.
                countdown?.dismiss()

                runAfterCountdown {
                    randomizeNumbers()
                }
            }
        }
    }

    override fun bindBoardTouch() {
    }

    override fun onAnswerFinished() {
    }

    override fun getViewModel(): PuzzleViewModel {
        TODO("not implemented")
    }

    fun randomizeNumbers() {

        var a = 0
        var b = 0
        var attempts = 0

        // Draw two different digits, giving up after 10 tries
        while (a == b && attempts++ < 10) {

            // nextInt's upper bound is exclusive, so each digit lies in 0..8. Because a and b both
            // start at 0, the loop body always runs at least once. attempts++ compares the value
            // before incrementing it, which allows at most ten draws.
            b = Random.nextInt(0, 9)
            a = Random.nextInt(0, 9)
        }

        // correctIndex is drawn from 0 up to the child count, exclusive. For example, with 49
        // children it lies in 0..48. An empty board makes the range empty, and nextInt then throws
        // IllegalArgumentException.
        val total = boardLayout.children.count()

        correctIndex = Random.nextInt(0, total)

        var index = 0

        for (tile in tiles) {

            // Example: with a = 3, b = 7 and correctIndex = 12, tile 12 gets the text 7 and all
            // others get 3. defaultId is rewritten every round to the tile's position, so
            // selectTile can compare it directly with correctIndex.
            val value =
                if (index == correctIndex) b else a

            tile.listener.button.text =
                value.toString()

            tile.defaultId = index
            index++
        }
    }

    override fun initLayout() {

        // The view is inflated without a parent, so the layout's root element must itself be a
        // RelativeLayout for the cast passed to NumberGameBinding.
        val root = layoutInflater.inflate(
            R.layout.activity_number_game,
            null,
            false
        )

        // Looks up a required view and fails with its resource name when it is absent
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // Any failed lookup stops setup with the missing resource name before the binding is
        // built. The buttons are passed in name order (btn1, btn10, btn11, ...) as the constructor
        // takes them. The tile order used in play comes from the layout's children, not from this
        // order.
        val btn1 = requireView<Button>(R.id.btn1)
        val btn10 = requireView<Button>(R.id.btn10)
        val btn11 = requireView<Button>(R.id.btn11)
        val btn12 = requireView<Button>(R.id.btn12)
        val btn13 = requireView<Button>(R.id.btn13)
        val btn14 = requireView<Button>(R.id.btn14)
        val btn15 = requireView<Button>(R.id.btn15)
        val btn16 = requireView<Button>(R.id.btn16)
        val btn17 = requireView<Button>(R.id.btn17)
        val btn18 = requireView<Button>(R.id.btn18)
        val btn19 = requireView<Button>(R.id.btn19)
        val btn2 = requireView<Button>(R.id.btn2)
        val btn20 = requireView<Button>(R.id.btn20)
        val btn21 = requireView<Button>(R.id.btn21)
        val btn22 = requireView<Button>(R.id.btn22)
        val btn23 = requireView<Button>(R.id.btn23)
        val btn24 = requireView<Button>(R.id.btn24)
        val btn25 = requireView<Button>(R.id.btn25)
        val btn26 = requireView<Button>(R.id.btn26)
        val btn27 = requireView<Button>(R.id.btn27)
        val btn28 = requireView<Button>(R.id.btn28)
        val btn29 = requireView<Button>(R.id.btn29)
        val btn3 = requireView<Button>(R.id.btn3)
        val btn30 = requireView<Button>(R.id.btn30)
        val btn31 = requireView<Button>(R.id.btn31)
        val btn32 = requireView<Button>(R.id.btn32)
        val btn33 = requireView<Button>(R.id.btn33)
        val btn34 = requireView<Button>(R.id.btn34)
        val btn35 = requireView<Button>(R.id.btn35)
        val btn36 = requireView<Button>(R.id.btn36)
        val btn37 = requireView<Button>(R.id.btn37)
        val btn38 = requireView<Button>(R.id.btn38)
        val btn39 = requireView<Button>(R.id.btn39)
        val btn4 = requireView<Button>(R.id.btn4)
        val btn40 = requireView<Button>(R.id.btn40)
        val btn41 = requireView<Button>(R.id.btn41)
        val btn42 = requireView<Button>(R.id.btn42)
        val btn43 = requireView<Button>(R.id.btn43)
        val btn44 = requireView<Button>(R.id.btn44)
        val btn45 = requireView<Button>(R.id.btn45)
        val btn46 = requireView<Button>(R.id.btn46)
        val btn47 = requireView<Button>(R.id.btn47)
        val btn48 = requireView<Button>(R.id.btn48)
        val btn49 = requireView<Button>(R.id.btn49)
        val btn5 = requireView<Button>(R.id.btn5)
        val btn6 = requireView<Button>(R.id.btn6)
        val btn7 = requireView<Button>(R.id.btn7)
        val btn8 = requireView<Button>(R.id.btn8)
        val btn9 = requireView<Button>(R.id.btn9)

        val gameLayout =
            requireView<RelativeLayout>(R.id.gameLayout)

        val toolbar =
            ToolbarBinding.bind(
                requireView(R.id.incToolbar)
            )

        val simpleLoading =
            LinearContainer(
                requireView<LinearLayout>(R.id.loadingLayout)
            )

        val admobLayout =
            AdmobBorderBinding.bind(
                requireView(R.id.localBottomLayout)
            )

        val puzzleLayout =
            requireView<RelativeLayout>(R.id.puzzleGameLayout)

        val splashImageView =
            requireView<ImageView>(R.id.screenBackgroundImage)

        binding = NumberGameBinding(
            root as RelativeLayout,

            btn1, btn10, btn11, btn12, btn13, btn14,
            btn15, btn16, btn17, btn18, btn19,

            btn2, btn20, btn21, btn22, btn23, btn24,
            btn25, btn26, btn27, btn28, btn29,

            btn3, btn30, btn31, btn32, btn33, btn34,
            btn35, btn36, btn37, btn38, btn39,

            btn4, btn40, btn41, btn42, btn43, btn44,
            btn45, btn46, btn47, btn48, btn49,

            btn5, btn6, btn7, btn8, btn9,

            gameLayout,
            toolbar,
            simpleLoading,
            admobLayout,
            puzzleLayout,
            splashImageView,
            root
        )

        // binding is lateinit and initBoardViews reads it. This method must therefore finish
        // before initBoardViews runs, or that access throws UninitializedPropertyAccessException.
        setContentView(binding.root)
    }

    override fun registerAnswerHandlers() {
    }
}
