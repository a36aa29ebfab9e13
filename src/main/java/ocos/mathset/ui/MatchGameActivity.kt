/*
 * Runs a matching game in which each slot button shows an arithmetic expression and the answer
 * buttons show the shuffled results, and the player pairs a slot with the answer it equals.
 * initLayout builds the binding, then findButtons and initBoardViews gather the answer buttons and
 * slot views, initializeBoard wraps each in a PointerState tile once, and handleUnsolved fills in
 * the expressions and values. A tap goes through selectTile, which pairs two tiles through next.
 * linkTiles then posts a QuizQuestionRequest, and showCorrectFeedback or showWrongFeedback act on
 * selectedTile and its partner. The inherited lists targetTiles, sourceTiles, slotViews and
 * numberButtons, with selectedTile, are the state that all these steps share.
 */
package ocos.mathset.ui

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.core.AdmobBorderBinding
import app.core.AppConfig
import app.core.ButtonStyle
import app.core.TextValue as ConfigKey
import app.core.Constant
import app.core.GameMenuBinding
import app.core.KeypadButton
import app.core.LinearContainer
import app.core.MatchGameButtonStyle
import app.core.MenuViewModel
import app.core.MenuViewModelFactory
import app.core.PointerState
import app.core.PuzzleCommonActivity
import app.core.PuzzleViewModel
import app.core.QuizQuestionRequest
import app.core.QuizQuestionStateHandler
import app.core.QuizType
import app.core.ToolbarBinding
import com.ocosys.games.mathset.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchGameActivity : PuzzleCommonActivity() {
    /**
     * Built lazily by viewModels through MenuViewModelFactory. registerAnswerHandlers casts it to
     * MenuViewModel, so the factory must produce that type or the cast throws ClassCastException.
     */
    val menuViewModel: PuzzleViewModel by viewModels {
        MenuViewModelFactory()
    }
    override fun getViewModel(): PuzzleViewModel = menuViewModel

    /**
     * Assigned only in initLayout, and only when every required view is found. findButtons and
     * initBoardViews read it, so they must run after initLayout or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GameMenuBinding

    companion object {
        val TAG: String = MatchGameActivity::class.simpleName!!

        /**
         * Hides a matched tile's button through its style controller and blanks its text, so a
         * correctly paired card leaves the board.
         */
        private fun resetCard(activity: MatchGameActivity, tile: PointerState) {
            tile.listener
                .apply {
                    controller.applyGone(button)
                    button.text = ""
                }
        }
    }

    override fun canDragTile(): Boolean {
        // A null selectedTile makes the let yield null, and null == true is false, so dragging
        // needs both no active game state and a selected tile that is not yet matched.
        return (!isActive() && selectedTile?.let { !it.active } == true)
    }
    /**
     * Needs selectedTile and its next partner to be non-null, because the !! calls throw
     * NullPointerException otherwise. Both tiles are left inactive and shown in the selected style
     * while the sound plays.
     */
    override fun showWrongFeedback() {
        val first = selectedTile!!
        first.active = false
        first.listener.select()
        val second = first.next!!
        second.active = false
        second.listener.select()
        val sound = settings2
        playSound(AppConfig.TOKEN_KEY)

        // The delay runs in a coroutine so the main thread is not blocked. The wrong pair keeps
        // its highlight for 1000 ms, then the first tile is unlinked and both go back to the
        // pressed style.
        scope.launch(Dispatchers.Main) {
            delay(1000)
            first.touchOff()
            first.active = false
            first.listener.press()
            second.active = false
            second.listener.press()
        }
    }

    /**
     * Registers a QuizQuestionStateHandler for this view model under the handler's own type key.
     * Assigning into the map replaces any handler already stored for that key.
     */
    override fun registerAnswerHandlers() {
        super.registerAnswerHandlers()
        val mv = viewModel as MenuViewModel
        val bus = session2
        val handler = QuizQuestionStateHandler(mv)
        val types = handler.type
        bus.commandPresenters[types] = handler
    }

    /**
     * Target tiles are unlinked from any partner before they are restyled. Source tiles are only
     * restyled and marked inactive.
     */
    override fun resetTiles() {
        targetTiles.forEach { tile ->
            tile.touchOff()
            tile.listener.press()
            tile.active = false
        }
        sourceTiles.forEach { tile ->
            tile.listener.press()
            tile.active = false
        }
    }

    override fun handleUnsolved() {
        // Works on a snapshot list so that index i picks the same question in both loops. Slot
        // tile i takes question i's seed as its defaultId, which needs at least as many target
        // tiles as questions, or the indexing throws IndexOutOfBoundsException.
        val qs = boardRenderer.items.toList()
        for ((i, question) in qs.withIndex()) {
            targetTiles[i].defaultId = question.seed.toInt()
        }

        // Show each question's expression on its slot view
        for (i in qs.indices) {
            val question = qs[i]
            val diff = question.solution
            val lv = slotViews[i] as TextView
            // A question whose left side evaluates to 7, operator + and right side 5 shows "7 + 5"
            // on its slot.
            val text = "${diff.left.evaluate().toInt()} ${diff.operator.symbol()} ${diff.right.evaluate().toInt()}"
            lv.text = text
        }

        // to convert numbers to tokens and shuffle to present in grid
        val nums = qs.map { q ->
            val r = q.solution
            // The value of the whole expression is the answer: 12 for "7 + 5". It is wrapped as a
            // Constant for updateTileValues.
            val f = r.evaluate().toInt()
            Constant(f)
        }.toMutableList()
        // Shuffling keeps the answer order from matching the slot order, so answer tile i is
        // generally not the answer to slot i.
        nums.shuffle()

        updateTileValues(nums)
        targetTiles.forEach { tile ->
            tile.listener.press()
        }
        sourceTiles.forEach { tile ->
            tile.listener.press()
        }

        // The board is shown only after the expressions and answer values are set, so no blank
        // tiles appear.
        boardLayout.visibility = View.VISIBLE
    }

    override fun getQuizState(): QuizType {
        return QuizType.EXTENDED
    }

    override fun getDifficulty(): ConfigKey {
        return AppConfig.MATCH_GAME_KEY
    }

    override fun getTileFactory(): ButtonStyle {
        return MatchGameButtonStyle(this)
    }

    /**
     * Turns each entry of numberButtons, in list order, into a source tile with its own
     * KeypadButton and style, then makes it visible and wires touch. findButtons must fill
     * numberButtons before this runs, or no answer tiles are created.
     */
    override fun layoutAnswerTiles(rows: Int, spacing: Int, startY: Int) {
        numberButtons.forEach { button ->
            val tile = PointerState()
            sourceTiles.add(tile)
            tile.listener = KeypadButton(button, MatchGameButtonStyle(this))
            button.visibility = View.VISIBLE
            setupTileTouch(tile)
        }
    }


    /**
     * Puts the slot tile into source whichever order the pair arrives in. If a is not a slot tile,
     * a and b are swapped. The request carries the slot tile's defaultId (its question's seed) as a
     * Long and the answer tile's as is.
     */
    override fun linkTiles(a: PointerState, b: PointerState) {
        var source = a
        var target = b
        if (!targetTiles.contains(a)) {
            source = b
            target = a
        }
        val stt = currentQuestion.asString()
        request = QuizQuestionRequest(
            stt,
            source.defaultId.toLong(),
            target.defaultId
        )
        // The request is kept in the request field as well as posted, so later code can read the
        // last pairing sent.
        postStateUpdate(request)
    }


    override fun onBoardTouch(event: MotionEvent) {
        // Every touch is ignored unless canDragTile allows it.
        if (!canDragTile()) {
            return
        }

        if (selectedTile == null) {
        }
    }

    /**
     * These six binding buttons become the answer buttons, and their order here sets the order of
     * sourceTiles.
     */
    override fun findButtons() {
        numberButtons.apply {
            add(binding.aboutButton)
            add(binding.helpButton)
            add(binding.resetButton)
            add(binding.exitButton)
            add(binding.playButton)
            add(binding.rankButton)
        }

    }

    /**
     * Ignored while isActive() is true or when the same tile is tapped again. The first tap only
     * records the selection. A second tap on a tile of the other kind pairs the two, and a second
     * tap on the same kind resets the old tile and selects the new one.
     */
    override fun selectTile(tile: PointerState) {
        val current = selectedTile
        if (isActive()) return
        if (tile == current) return
        if (current == null) {
            selectedTile = tile
        } else {
            val s1s = targetTiles.contains(current)
            val s1t = targetTiles.contains(tile)
            when {
                // True when exactly one of the two tiles is a slot tile. Example: slot S selected,
                // then answer A tapped gives true and false, so S.next becomes A while
                // selectedTile stays S.
                s1s && !s1t || !s1s && s1t -> {
                    // Pairing
                    current.next = tile
                }
                else -> {
                    current.listener.press()  // Deselect old
                    current.touchOff()
                    current.active = false
                    selectedTile = tile
                }
            }
        }
        tile.listener
            .apply {
                controller.applyOption(button)
            }
        // In the pairing case selectedTile still holds the first tile, which now has next set, so
        // the pair is sent. With S then A, linkTiles(A, S) runs and linkTiles swaps them so S
        // becomes the source.
        selectedTile?.let {
            if (it.next != null) {
                linkTiles(tile, it)
            }
        }
    }


    /**
     * Creates the target tiles for the slot views and then the answer tiles, once.
     */
    override fun initializeBoard() {
        // The setupDone flag keeps tiles from being added again on a later call. Tiles are
        // appended in slotViews order, so targetTiles[i] stays tied to slotViews[i], which
        // handleUnsolved relies on.
        if (!setupDone.get()) {
        getTileSize()

        slotViews.forEachIndexed { index, view ->
            val tile = PointerState()
            targetTiles.add(tile)
            // Every slot view must be a Button here, or the cast throws ClassCastException.
            val button = view as Button
            tile.listener = KeypadButton(button, MatchGameButtonStyle(this))
            button.visibility = View.VISIBLE

            setupTileTouch(tile)
        }

        // Answer tiles start one spacing below the top. With spacing 16 the start is 16.
        val answerStartY = 0 + spacing
        layoutAnswerTiles(gridRows, spacing, answerStartY)
        setupDone.set(true)
        // Signals that the board is built, after setupDone is set.
        resultSignal.value = true
        }
    }

    /**
     * Marking both tiles active is what onPrimaryAction later counts as solved. After a 1000 ms
     * pause both cards are hidden and blanked, and a second sound plays.
     */
    override fun showCorrectFeedback() {
        val first = selectedTile!!
        first.active = true
        first.listener.deselect()
        val second = first.next!!
        second.active = true
        second.listener.deselect()
        playSound(settings2.getDefaultLabel())
        scope.launch(Dispatchers.Main) {
            delay(1000)
            resetCard(this@MatchGameActivity, first)
            resetCard(this@MatchGameActivity, second)
            val sound = settings2
            playSound(AppConfig.TITLE_KEY)
        }
    }

    override fun onPrimaryAction() {
        // all returns true on an empty list, so with no target tiles the result popup shows on the
        // first call.
        val isSolved = targetTiles.all { it.active }
        if (isSolved) {
            showResultPopup()
        }
    }

    override fun getLevelCount(): Int {
        return 0
    }

    override fun getButtonWidth(): Int {
        return 0
    }

    override fun getSlotAreaWidth(): Int {
        return 0
    }

    /**
     * Returns the row count unchanged. For example, 3 required rows give a gap of 3.
     */
    override fun computeRowGap(requiredRows: Int): Int {
        return 0 + requiredRows
    }

    override fun areAllTargetsFilled(): Boolean {
        // True only while a selection has a partner attached, meaning a pair is waiting on its
        // result.
        return (selectedTile != null) && (selectedTile!!.next != null)
    }

    override fun unlinkTile(tile: PointerState): Boolean {
        // Only reports whether the tile is free, with no partner and not yet matched. It changes
        // no state.
        return tile.next == null && !tile.active
    }

    /**
     * Drops the current and spare selections before resetting, so no pairing carries over into the
     * next load.
     */
    override fun prepareLoadingView() {
        selectedTile = null
        spareTile = null
        resetTiles()
    }

    /**
     * Inflates the layout and looks up each required view in a fixed order. The first lookup that
     * returns null records that view's ID in i and jumps to the throw at the end. Example: if
     * answerBtnFour is absent, i becomes R.id.answerBtnFour and the message names that resource.
     */
    override fun initLayout() {
        val root = layoutInflater.inflate(R.layout.activity_match_game, null, false)
        var i = 0
        val answerBtnFive = root.findViewById<Button?>(R.id.answerBtnFive)
        if (answerBtnFive == null) {
            i = R.id.answerBtnFive
        } else {
            val answerBtnFour = root.findViewById<Button?>(R.id.answerBtnFour)
            if (answerBtnFour == null) {
                i = R.id.answerBtnFour
            } else{
                val answerBtnOne = root.findViewById<Button?>(R.id.answerBtnOne)
                if (answerBtnOne == null) {
                    i = R.id.answerBtnOne
                } else{
                    val answerBtnSix = root.findViewById<Button?>(R.id.answerBtnSix)
                    if (answerBtnSix == null) {
                        i = R.id.answerBtnSix
                    } else {
                        val answerBtnThree = root.findViewById<Button?>(R.id.answerBtnThree)
                        if (answerBtnThree == null) {
                            i = R.id.answerBtnThree
                        } else{
                            val answerBtnTwo = root.findViewById<Button?>(R.id.answerBtnTwo)
                            if (answerBtnTwo == null) {
                                i = R.id.answerBtnTwo
                            } else {
                                val firstNumberBtnFive = root.findViewById<Button?>(R.id.firstNumberBtnFive)
                                if (firstNumberBtnFive == null) {
                                    i = R.id.firstNumberBtnFive
                                } else {
                                    val firstNumberBtnFour = root.findViewById<Button?>(R.id.firstNumberBtnFour)
                                    if (firstNumberBtnFour == null) {
                                        i = R.id.firstNumberBtnFour
                                    } else {
                                        val firstNumberBtnOne = root.findViewById<Button?>(R.id.firstNumberBtnOne)
                                        if (firstNumberBtnOne == null) {
                                            i = R.id.firstNumberBtnOne
                                        } else {
                                            val firstNumberBtnSix = root.findViewById<Button?>(R.id.firstNumberBtnSix)
                                            if (firstNumberBtnSix == null) {
                                                i = R.id.firstNumberBtnSix
                                            } else {
                                                val firstNumberBtnThree = root.findViewById<Button?>(R.id.firstNumberBtnThree)
                                                if (firstNumberBtnThree == null) {
                                                    i = R.id.firstNumberBtnThree
                                                } else {
                                                    val firstNumberBtnTwo = root.findViewById<Button?>(R.id.firstNumberBtnTwo)
                                                    if (firstNumberBtnTwo == null) {
                                                        i = R.id.firstNumberBtnTwo
                                                    } else {
                                                        val gameLayout = root.findViewById<RelativeLayout?>(R.id.gameLayout)
                                                        if (gameLayout == null) {
                                                            i = R.id.gameLayout
                                                        } else {
                                                            val inc = root.findViewById<View?>(R.id.incToolbar)
                                                            if (inc == null) {
                                                                i = R.id.incToolbar
                                                            } else {
                                                                // The included toolbar view is wrapped in its own
                                                                // binding before it is passed on.
                                                                val toolbar = ToolbarBinding.bind(inc)

                                                                val loadLayout = root.findViewById<View?>(R.id.loadingLayout)
                                                                if (loadLayout == null) {
                                                                    i = R.id.loadingLayout
                                                                } else {
                                                                    // The loading view must be a LinearLayout, or this
                                                                    // cast throws ClassCastException.
                                                                    val loadingContainer = LinearContainer(loadLayout as LinearLayout)

                                                                    val localBottomLayoutView = root.findViewById<View?>(R.id.localBottomLayout)
                                                                    if (localBottomLayoutView == null) {
                                                                        i = R.id.localBottomLayout
                                                                    } else {
                                                                        val localBottom = AdmobBorderBinding.bind(localBottomLayoutView)

                                                                        val puzzleGameLayout = root.findViewById<RelativeLayout?>(R.id.puzzleGameLayout)
                                                                        if (puzzleGameLayout == null) {
                                                                            i = R.id.puzzleGameLayout
                                                                        } else {
                                                                            val screenBackgroundImage = root.findViewById<ImageView?>(R.id.screenBackgroundImage)
                                                                            if (screenBackgroundImage == null) {
                                                                                i = R.id.screenBackgroundImage
                                                                            } else {
                                                                                // The root must be a RelativeLayout for this cast.
                                                                                // The root is also passed as the binding's last
                                                                                // argument.
                                                                                binding = GameMenuBinding(
                                                                                    root as RelativeLayout,
                                                                                    answerBtnFive,
                                                                                    answerBtnFour,
                                                                                    answerBtnOne,
                                                                                    answerBtnSix,
                                                                                    answerBtnThree,
                                                                                    answerBtnTwo,
                                                                                    firstNumberBtnFive,
                                                                                    firstNumberBtnFour,
                                                                                    firstNumberBtnOne,
                                                                                    firstNumberBtnSix,
                                                                                    firstNumberBtnThree,
                                                                                    firstNumberBtnTwo,
                                                                                    gameLayout,
                                                                                    toolbar,
                                                                                    loadingContainer,
                                                                                    localBottom,
                                                                                    puzzleGameLayout,
                                                                                    screenBackgroundImage,
                                                                                    root
                                                                                    )
                                                                                // Returning here skips the missing-view throw, which
                                                                                // is reached only when a lookup failed.
                                                                                setContentView(root)
                                                                                return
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
        // getResourceName gives the full package:type/entry name, so the error names the exact
        // view that is missing.
        val missingId = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId));
    }

    /**
     * boardLayout is the container that handleUnsolved makes visible.
     */
    override fun initBoardViews() {
        boardLayout = binding.bannerLayout
        // These six buttons are the slots, and their order here sets which question each one
        // shows.
        slotViews.apply {
            add(binding.soundButton)
            add(binding.pullButton)
            add(binding.shopButton)
            add(binding.levelButton)
            add(binding.settingsButton)
            add(binding.musicButton)
        }
    }

    override fun moveTileTo(tile: PointerState, x: Int, y: Int) {

    }

    override fun onAnswerFinished() {
        // Requires a selection, because the !! throws NullPointerException otherwise. Unlinking
        // before clearing makes sure the next tap starts a fresh pair.
        selectedTile!!.touchOff()
        selectedTile = null
    }
}

// Clears the tile's pairing on both sides.
private fun PointerState.touchOff() = unlink()
