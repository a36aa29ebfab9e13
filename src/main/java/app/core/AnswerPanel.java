/*
 * Holds a root RelativeLayout and six Button references passed in by the constructor, exposing
 * them as final public fields so callers reach the views directly; it inflates and creates no
 * views itself.
 */
package app.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class AnswerPanel {
    public final RelativeLayout root;

    /**
     * The buttons are kept in the order the constructor receives them, first through sixth.
     */
    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;

    public final Button fifthButton;

    public final Button sixthButton;


    public AnswerPanel(RelativeLayout root, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, Button fifthButton, Button sixthButton, ToolbarBinding toolbar, ImageView listItemInput) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
    }
}
