/*
 * Number-puzzle skin that draws only the option and answer states; gone, correct and wrong throw
 * NotImplementedError.
 */
package app.core;

import android.content.Context;
import android.widget.Button;

import com.ocosys.games.mathset.R;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class NumberPuzzleButtonStyle extends ButtonStyle {
    public final int answerColor;
    public final int optionTextColor;

    /**
     * Only two colors are resolved, since only two states are drawn.
     */
    public NumberPuzzleButtonStyle(Context context) {
        super(context);

        this.answerColor = getColor(R.color.numberPuzzleAnswerButton);
        this.optionTextColor = getColor(R.color.numberPuzzleOptionButtonTextColor);
    }


    /**
     * Each throwing state raises kotlin.NotImplementedError, an Error, so callers must drive this
     * game through applyOption and applyAnswer only.
     */
    @Override
    public void applyGone(Button button) {
        throw new NotImplementedError(Intrinsics.stringPlus("An operation is not implemented: ", "not implemented"));
    }

    @Override
    public void applyCorrect(Button button) {
        throw new NotImplementedError();
    }

    @Override
    public void applyOption(Button button) {
        button.setBackgroundResource(R.drawable.btn_number_puzzle_answer);
        button.setTextColor(answerColor);
    }

    @Override
    public void applyAnswer(Button button) {
        button.setBackgroundResource(R.drawable.btn_number_puzzle_option);
        button.setTextColor(optionTextColor);
    }

    @Override
    public void applyWrong(Button button) {
        throw new NotImplementedError();
    }
}
