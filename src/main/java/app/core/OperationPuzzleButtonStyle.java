/*
 * Operation-puzzle skin. The correct and wrong states get their own drawable and color, the option
 * and answer states share the option look, and the gone state throws NotImplementedError.
 */
package app.core;

import android.content.Context;
import android.widget.Button;

import com.ocosys.games.mathset.R;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class OperationPuzzleButtonStyle extends ButtonStyle {
    public final int optionTextColor;
    public final int correctTextColor;
    public final int wrongTextColor;

    /**
     * Colors are resolved once from the context, and the apply methods reuse the cached ints.
     */
    public OperationPuzzleButtonStyle(Context context) {
        super(context);

        this.optionTextColor = getColor(R.color.operationPuzzleOptionButtonTextColor);
        this.correctTextColor = getColor(R.color.operationPuzzleCorrectAnswerButtonTextColor);
        this.wrongTextColor = getColor(R.color.operationPuzzleWrongAnswerButtonTextColor);
    }


    /**
     * The message reads "An operation is not implemented: not implemented". Being an Error, it
     * passes through catch blocks for Exception.
     */
    @Override
    public void applyGone(Button button) {
        throw new NotImplementedError(Intrinsics.stringPlus("An operation is not implemented: ", "not implemented"));
    }

    @Override
    public void applyCorrect(Button button) {
        button.setBackgroundResource(R.drawable.btn_operation_puzzle_answer_correct);
        button.setTextColor(correctTextColor);
    }

    @Override
    public void applyOption(Button button) {
        button.setBackgroundResource(R.drawable.btn_operation_puzzle_option);
        button.setTextColor(optionTextColor);
    }

    /**
     * Identical to applyOption, so switching a button between these two states changes nothing
     * visible.
     */
    @Override
    public void applyAnswer(Button button) {
        button.setBackgroundResource(R.drawable.btn_operation_puzzle_option);
        button.setTextColor(optionTextColor);
    }

    @Override
    public void applyWrong(Button button) {
        button.setBackgroundResource(R.drawable.btn_operation_puzzle_answer_wrong);
        button.setTextColor(wrongTextColor);
    }
}
