package app.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds the number game's views. The 49 buttons come in the order of their ids' names (btn1,
 * btn10 to btn19, btn2, btn20 to btn29, ..., btn5 to btn9); the screen reaches them as the
 * children of gameLayout, so only the root and gameLayout are kept.
 */
public final class NumberGameBinding {
    public final RelativeLayout root;

    public final RelativeLayout gameLayout;

    public NumberGameBinding(RelativeLayout rootLayout,
            Button btn1, Button btn10, Button btn11, Button btn12, Button btn13, Button btn14,
            Button btn15, Button btn16, Button btn17, Button btn18, Button btn19, Button btn2,
            Button btn20, Button btn21, Button btn22, Button btn23, Button btn24, Button btn25,
            Button btn26, Button btn27, Button btn28, Button btn29, Button btn3, Button btn30,
            Button btn31, Button btn32, Button btn33, Button btn34, Button btn35, Button btn36,
            Button btn37, Button btn38, Button btn39, Button btn4, Button btn40, Button btn41,
            Button btn42, Button btn43, Button btn44, Button btn45, Button btn46, Button btn47,
            Button btn48, Button btn49, Button btn5, Button btn6, Button btn7, Button btn8,
            Button btn9,
            RelativeLayout gameLayout, ToolbarBinding toolbar, LinearContainer loadingLayout,
            AdmobBorderBinding admobBorder, RelativeLayout puzzleGameLayout, ImageView screenBackgroundImage,
            RelativeLayout root) {
        this.root = root;
        this.gameLayout = gameLayout;
    }
}
