package app.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the main menu's buttons, images and text views (layout activity_main).
 */
public final class ResultPanel {
    public final RelativeLayout root;

    public final Button btnMoreGames;

    public final Button btnPlay;

    public final ImageView btnRate;

    public final ImageView btnSettings;

    public final ImageView btnShare;

    public final TextView tvRate;

    public final TextView tvSettings;

    public final TextView tvShare;


    /**
     * metricsLayout and bonusImage are accepted but not kept. Every other argument is stored under
     * the id of its view in activity_main.
     */
    public ResultPanel(RelativeLayout root, Button retryButton, Button nextButton, ImageView leftImage, ImageView centerImage, ImageView rightImage, LinearLayout metricsLayout, ImageView bonusImage, TextView scoreText, TextView timeText, TextView messageText) {
        this.root = root;
        this.btnMoreGames = retryButton;
        this.btnPlay = nextButton;
        this.btnRate = leftImage;
        this.btnSettings = centerImage;
        this.btnShare = rightImage;
        this.tvRate = scoreText;
        this.tvSettings = timeText;
        this.tvShare = messageText;
    }
}
