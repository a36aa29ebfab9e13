/*
 * Holds typed views for a result screen: root, header, banner and footer layouts, a title text,
 * and ok, close and cancel buttons. The constructor exposes three of these views under a second
 * name. divisionHint is the same TextView as titleView, contentLayout the same as bannerLayout,
 * and gridLayout the same as footerLayout. Changing a view through either name changes the other.
 */
package app.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ResultBinding {
    public final RelativeLayout rootLayout;

    public final RelativeLayout bannerLayout;

    public final Button cancelButton;

    public final Button closeButton;

    public final Button okButton;

    public final RelativeLayout footerLayout;

    public final RelativeLayout headerLayout;

    public final TextView titleView;

    /** The answer feedback tints the title ("= target"), as the keypad game tints its own. */
    public final TextView divisionHint;

    /** The "= target" box (bigQuestionLayout, the banner layout). */
    public final RelativeLayout contentLayout;

    /** The board the tiles move on (puzzleGameLayout, the footer layout). */
    public final RelativeLayout gridLayout;

    /**
     * The add, subtract, multiply and divide buttons, clear, enter, instructionsLayout, toolbar,
     * linearContainer, admobBorder, imageView and mainLayout are accepted but not kept. Only the
     * declared fields are reachable later.
     */
    public ResultBinding(RelativeLayout rootLayout, RelativeLayout bannerLayout,
            TextView titleView, Button addButton,
            Button clearButton, Button divideButton,
            Button enterButton, Button multiplyButton,
            Button subtractButton, Button okButton, RelativeLayout instructionsLayout,
            ToolbarBinding toolbar, LinearContainer linearContainer, AdmobBorderBinding admobBorder,
            Button closeButton, RelativeLayout footerLayout, RelativeLayout headerLayout,
            ImageView imageView, RelativeLayout mainLayout, Button cancelButton) {
        this.rootLayout = rootLayout;
        this.bannerLayout = bannerLayout;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.okButton = okButton;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        // The aliases are assigned from the same arguments, so they cannot point at views other
        // than titleView, bannerLayout and footerLayout.
        this.divisionHint = titleView;
        this.contentLayout = bannerLayout;
        this.gridLayout = footerLayout;
    }
}
