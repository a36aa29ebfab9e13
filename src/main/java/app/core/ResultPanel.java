/*
 * Holds the root layout, retry and next buttons, three images, and score, time and message texts
 * passed to the constructor, exposing them as final public fields for direct access.
 */
package app.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ResultPanel {
    public final RelativeLayout root;

    public final Button retryButton;

    public final Button nextButton;

    public final ImageView leftImage;

    public final ImageView centerImage;

    public final ImageView rightImage;

    public final TextView scoreText;

    public final TextView timeText;

    public final TextView messageText;


    /**
     * Each field takes the parameter of the same name, so callers must pass views in this exact
     * order; the three ImageView parameters sit in one run, where swapping two compiles without
     * complaint.
     */
    public ResultPanel(RelativeLayout root, Button retryButton, Button nextButton, ImageView leftImage, ImageView centerImage, ImageView rightImage, LinearLayout metricsLayout, ImageView bonusImage, TextView scoreText, TextView timeText, TextView messageText) {
        this.root = root;
        this.retryButton = retryButton;
        this.nextButton = nextButton;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.messageText = messageText;
    }
}
