/*
 * Holds typed references to a numeric keypad. It has two image buttons for back and menu, ten
 * digit buttons, and clear, enter, delete and submit action buttons. The constructor stores each
 * of these in a public final field. The LinearLayout root it receives is not kept, so code needing
 * the root must hold it elsewhere.
 */
package app.core;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public final class KeypadBinding {
    /**
     * An ImageButton, unlike the text keys below, which are plain Buttons.
     */
    public final ImageButton backImageButton;

    public final ImageButton menuImageButton;

    public final Button clearButton;

    public final Button deleteButton;

    public final Button eightButton;

    public final Button enterButton;

    public final Button fiveButton;

    public final Button fourButton;

    public final Button nineButton;

    public final Button oneButton;

    public final Button sevenButton;

    public final Button sixButton;

    public final Button submitButton;

    public final Button threeButton;

    public final Button twoButton;

    public final Button zeroButton;

    /**
     * Digit parameters run one through nine and then zero, in keypad order rather than numeric
     * order. A call site that passes buttons ordered 0 to 9 would shift every digit by one key.
     */
    public KeypadBinding(LinearLayout rootView, ImageButton backImageButton,
            ImageButton menuImageButton, Button oneButton, Button twoButton,
            Button threeButton, Button fourButton, Button fiveButton, Button sixButton, Button sevenButton,
            Button eightButton, Button nineButton, Button zeroButton,
            Button clearButton, Button enterButton, Button deleteButton, Button submitButton) {
        this.backImageButton = backImageButton;
        this.menuImageButton = menuImageButton;
        this.oneButton = oneButton;
        this.twoButton = twoButton;
        this.threeButton = threeButton;
        this.fourButton = fourButton;
        this.fiveButton = fiveButton;
        this.sixButton = sixButton;
        this.sevenButton = sevenButton;
        this.eightButton = eightButton;
        this.nineButton = nineButton;
        this.zeroButton = zeroButton;
        this.clearButton = clearButton;
        this.enterButton = enterButton;
        this.deleteButton = deleteButton;
        this.submitButton = submitButton;
    }
}
