/*
 * Prepares the keypad board for a question. It blanks every source tile and the title, suspends
 * for half a second, writes the question's operands and operator into the title, and then makes
 * the content, title and board visible. It must run inside a coroutine because initialize
 * suspends.
 */
package app.core

import android.view.View
import kotlinx.coroutines.delay
import ocos.mathset.ui.KeypadActivity

class KeypadQuestionViewInitializer(
    private val activity: KeypadActivity,
    private val question: Question) {

    // update buttons while preparing next question
    suspend fun initialize() {
        activity.sourceTiles.forEach {
            it.listener.button.text = ""
        }

        activity.binding.titleText.text = ""

        // pause before updating the question
        delay(500)

        val expression = question.solution

        // extract data
        val question = expression.describe()
        activity.binding.titleText.text = String.format("= %s", question)
        val leftOperand = expression.left.evaluate().toInt().toString()
        val operator = expression.operator.symbol()
        val rightOperand = expression.right.evaluate().toInt().toString()

        // set board content
        val solution = "$leftOperand $operator $rightOperand"
        // This overwrites the "= ..." text set above, so the title ends as, for example, left 3
        // and right 4 giving "3 <symbol> 4".
        activity.binding.titleText.text = solution

        activity.binding.contentLayout.visibility = View.VISIBLE
        activity.binding.titleText.visibility = View.VISIBLE
        activity.boardLayout.visibility = View.VISIBLE
    }
}
