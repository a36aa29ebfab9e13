/*
 * Number-game skin. The correct and wrong states use drawables, the answer state uses a flat
 * background color, and the gone and option states throw NotImplementedError.
 */
package app.core;

import android.content.Context;
import android.widget.Button;

import com.ocosys.games.mathset.R;

import kotlin.NotImplementedError;

public final class NumberGameButtonStyle extends ButtonStyle {
    public final int answerTextColor;
    public final int answerBackground;
    public final int correctTextColor;
    public final int wrongTextColor;

    /**
     * All colors are read eagerly from the context's resources.
     */
    public NumberGameButtonStyle(Context context) {
        super(context);

        this.answerTextColor = getColor(R.color.numberGameAnswerButtonTextColor);
        this.answerBackground = getColor(R.color.numberGameAnswerBackground);
        this.correctTextColor = getColor(R.color.numberGameCorrectAnswerButtonTextColor);
        getColor(R.color.numberGameCorrectAnswerBackground);
        this.wrongTextColor = getColor(R.color.numberGameWrongAnswerButtonTextColor);
        getColor(R.color.numberGameWrongAnswerBackground);
    }


    /**
     * Both unsupported states throw an Error subtype, which catch blocks for Exception do not
     * intercept.
     */
    @Override
    public void applyGone(Button button) {
        throw new NotImplementedError();
    }

    @Override
    public void applyCorrect(Button button) {
        button.setBackgroundResource(R.drawable.btn_number_game_correct);
        button.setTextColor(correctTextColor);
    }

    @Override
    public void applyOption(Button button) {
        throw new NotImplementedError();
    }

    @Override
    public void applyAnswer(Button button) {
        // setBackgroundColor replaces any drawable background with a flat color, so a drawable set
        // by applyCorrect or applyWrong is dropped when a button returns to the answer state.
        button.setBackgroundColor(answerBackground);
        button.setTextColor(answerTextColor);
    }

    @Override
    public void applyWrong(Button button) {
        button.setBackgroundResource(R.drawable.btn_number_game_wrong);
        button.setTextColor(wrongTextColor);
    }
}
