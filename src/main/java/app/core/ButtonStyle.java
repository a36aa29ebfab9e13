/*
 * Base for per-game button skins. Each subclass sets a button's background and text color for five
 * answer states, and getColor resolves color resources through the stored context.
 */
package app.core;

import android.content.Context;
import android.widget.Button;

import androidx.core.content.ContextCompat;

public abstract class ButtonStyle {
    public final Context context;

    public abstract void applyGone(Button button);
    public abstract void applyCorrect(Button button);
    public abstract void applyOption(Button button);
    public abstract void applyAnswer(Button button);
    public abstract void applyWrong(Button button);


    public ButtonStyle(Context context) {
        this.context = context;
    }


    public final int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
