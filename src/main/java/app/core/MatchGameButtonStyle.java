/*
 * Match-game skin that implements all five button states, each pairing its own drawable with a
 * text color resolved once in the constructor.
 */
package app.core;

import android.content.Context;
import android.widget.Button;

import com.ocosys.games.mathset.R;

public final class MatchGameButtonStyle extends ButtonStyle {
    public final int resultTextColor;
    public final int selectedTextColor;
    public final int goneTextColor;
    public final int correctTextColor;
    public final int wrongTextColor;

    /**
     * Colors are resolved eagerly, so the context's resources must be usable at construction; the
     * apply methods then only read the cached ints.
     */
    public MatchGameButtonStyle(Context context) {
        super(context);

        this.resultTextColor = getColor(R.color.matchGameResultButtonTextColor);
        this.selectedTextColor = getColor(R.color.matchGameSelectedButtonTextColor);
        this.goneTextColor = getColor(R.color.matchGameGoneButtonTextColor);
        this.correctTextColor = getColor(R.color.matchGameCorrectAnswerButtonTextColor);
        this.wrongTextColor = getColor(R.color.matchGameWrongAnswerButtonTextColor);
    }


    @Override
    public void applyGone(Button button) {
        button.setBackgroundResource(R.drawable.btn_match_game_gone);
        button.setTextColor(goneTextColor);
    }

    @Override
    public void applyCorrect(Button button) {
        button.setBackgroundResource(R.drawable.btn_match_game_answer_correct);
        button.setTextColor(correctTextColor);
    }

    /**
     * Option buttons use the selected text color; there is no separate option color.
     */
    @Override
    public void applyOption(Button button) {
        button.setBackgroundResource(R.drawable.btn_match_game_option);
        button.setTextColor(selectedTextColor);
    }

    /**
     * Answer buttons use the result text color.
     */
    @Override
    public void applyAnswer(Button button) {
        button.setBackgroundResource(R.drawable.btn_match_game_answer);
        button.setTextColor(resultTextColor);
    }

    /**
     * Every apply method sets both background and text color, so any state can be applied over any
     * previous one without leftovers.
     */
    @Override
    public void applyWrong(Button button) {
        button.setBackgroundResource(R.drawable.btn_match_game_answer_wrong);
        button.setTextColor(wrongTextColor);
    }
}
