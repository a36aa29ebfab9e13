/*
 * Wraps a keypad Button so that select, deselect and press hand its styling to the ButtonStyle,
 * and places the button by its top-left margins.
 */
package app.core

import android.widget.Button
import android.widget.RelativeLayout

class KeypadButton(@JvmField val button: Button, @JvmField val controller: ButtonStyle) {
    fun select() = controller.applyWrong(button)

    fun deselect() = controller.applyCorrect(button)
    fun press() = controller.applyAnswer(button)

    // set the position of the button on the board
    fun setButtonMargins(x: Int, y: Int) {
        // This cast needs a RelativeLayout parent.
        val params = button.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(x, y, 0, 0)

        button.layoutParams = params
    }
}
