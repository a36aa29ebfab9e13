/*
 * Extension properties that give the views held by two generated bindings the names of their
 * layout ids. Each binding gets sixteen buttons in four groups of four: answer, first number,
 * operation and second number. ModeSelectBinding also gets two RelativeLayouts. Every getter just
 * returns the stored property, so it creates no view and keeps no state. The two sets share their
 * names and differ only by receiver type, so a call resolves by which binding the screen holds.
 */
package ocos.mathset.ui

import android.widget.Button
import android.widget.RelativeLayout
import app.core.ExtendedModeSelectBinding
import app.core.ModeSelectBinding

// ModeSelectBinding (math puzzle) and ExtendedModeSelectBinding (operation puzzle) take the views of
// activity_math_puzzle / activity_operation_puzzle in constructor order and store them under other
// names. These give the stored views the names of their layout ids, as the two screens read them.

val ModeSelectBinding.answerBtnOne: Button get() = normalButton
val ModeSelectBinding.answerBtnTwo: Button get() = expertButton
val ModeSelectBinding.answerBtnThree: Button get() = hardButton
val ModeSelectBinding.answerBtnFour: Button get() = easyButton
/**
 * The first-number group reads timedButton, dailyButton, survivalButton and practiceButton, in
 * that order. Swapping two getters in any group swaps which on-screen button the puzzle treats as
 * that choice.
 */
val ModeSelectBinding.firstNumberBtnOne: Button get() = timedButton
val ModeSelectBinding.firstNumberBtnTwo: Button get() = dailyButton
val ModeSelectBinding.firstNumberBtnThree: Button get() = survivalButton
val ModeSelectBinding.firstNumberBtnFour: Button get() = practiceButton
val ModeSelectBinding.operationBtnOne: Button get() = challengeButton
val ModeSelectBinding.operationBtnTwo: Button get() = tutorialButton
val ModeSelectBinding.operationBtnThree: Button get() = customButton
val ModeSelectBinding.operationBtnFour: Button get() = weeklyButton
val ModeSelectBinding.secondNumberBtnOne: Button get() = nextButton
val ModeSelectBinding.secondNumberBtnTwo: Button get() = quitButton
val ModeSelectBinding.secondNumberBtnThree: Button get() = startButton
val ModeSelectBinding.secondNumberBtnFour: Button get() = backButton
/**
 * Only ModeSelectBinding has these two layout names, so code that holds an
 * ExtendedModeSelectBinding cannot call puzzleGameLayout or questionLayout.
 */
val ModeSelectBinding.puzzleGameLayout: RelativeLayout get() = bannerLayout
val ModeSelectBinding.questionLayout: RelativeLayout get() = footerLayout

/**
 * These map one for one to the same stored names as the ModeSelectBinding block above, so both
 * screens read a button by the same name. A change made to one block and not the other makes the
 * two screens pick different views for the same name.
 */
val ExtendedModeSelectBinding.answerBtnOne: Button get() = normalButton
val ExtendedModeSelectBinding.answerBtnTwo: Button get() = expertButton
val ExtendedModeSelectBinding.answerBtnThree: Button get() = hardButton
val ExtendedModeSelectBinding.answerBtnFour: Button get() = easyButton
val ExtendedModeSelectBinding.firstNumberBtnOne: Button get() = timedButton
val ExtendedModeSelectBinding.firstNumberBtnTwo: Button get() = dailyButton
val ExtendedModeSelectBinding.firstNumberBtnThree: Button get() = survivalButton
val ExtendedModeSelectBinding.firstNumberBtnFour: Button get() = practiceButton
val ExtendedModeSelectBinding.operationBtnOne: Button get() = challengeButton
val ExtendedModeSelectBinding.operationBtnTwo: Button get() = tutorialButton
val ExtendedModeSelectBinding.operationBtnThree: Button get() = customButton
val ExtendedModeSelectBinding.operationBtnFour: Button get() = weeklyButton
val ExtendedModeSelectBinding.secondNumberBtnOne: Button get() = nextButton
val ExtendedModeSelectBinding.secondNumberBtnTwo: Button get() = quitButton
val ExtendedModeSelectBinding.secondNumberBtnThree: Button get() = startButton
val ExtendedModeSelectBinding.secondNumberBtnFour: Button get() = backButton
