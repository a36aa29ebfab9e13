package app.core

import android.view.View
import kotlinx.coroutines.delay
import ocos.mathset.ui.NumberPuzzleActivity

class NumberPuzzleQuestionViewInitializer(
    private val activity: NumberPuzzleActivity,
    private val question: Question
    ) {

    // update buttons while preparing next question
    suspend fun initialize() {
        // Tiles and labels are blanked first so the previous question is not shown during the
        // pause.
        activity.sourceTiles.forEach {
            it.listener.button.text = ""
        }

        activity.binding.closeButton.text = ""
        activity.binding.titleView.text = ""

        // pause before updating the question
        delay(500)

        val expression = question.solution
        val targetValue = question.difficulty

        // The operator goes into the middle slot (operationTv), between the two number slots.
        activity.binding.closeButton.text = expression.operator.symbol()
        // difficulty is shown as the target, converted with toInt.
        activity.binding.titleView.text = "= ${targetValue.toInt()}"

        // Tile values are set before the board becomes visible.
        activity.updateTileValues(question.choices)

        activity.binding.contentLayout.visibility = View.VISIBLE
        activity.binding.titleView.visibility = View.VISIBLE
        activity.boardLayout.visibility = View.VISIBLE
    }
}
