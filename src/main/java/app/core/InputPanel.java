/*
 * Groups a root layout, a title, a keypad binding, a footer layout and an answer EditText handed
 * in by the constructor, and exposes them as final fields.
 */
package app.core;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class InputPanel {
    public final RelativeLayout root;

    public final RelativeLayout contentLayout;

    public final TextView titleText;

    public final KeypadBinding keypadView;

    public final RelativeLayout footerLayout;

    public final EditText answerField;


    /**
     * Parameter names differ from the fields they fill: linear becomes contentLayout, app
     * titleText, authNav footerLayout and avatar answerField; keep this mapping when reordering
     * arguments.
     */
    public InputPanel(RelativeLayout root, RelativeLayout linear, TextView app, RelativeLayout textFieldLabel, ToolbarBinding toolbar, KeypadBinding keypadView, LinearContainer editText1, AdmobBorderBinding appName, RelativeLayout authNav, LinearLayout txtSkip, ImageView title, RelativeLayout middle, EditText avatar) {
        this.root = root;
        this.contentLayout = linear;
        this.titleText = app;
        this.keypadView = keypadView;
        this.footerLayout = authNav;
        this.answerField = avatar;
    }
}
