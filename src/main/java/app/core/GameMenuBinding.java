/*
 * Holds typed references to a main-menu screen: the root and banner layouts and twelve menu
 * buttons, from about and exit to music, sound and pull. Each stored reference comes in through
 * the constructor and is kept unchanged in a public final field, with no lookups or checks.
 */
package app.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class GameMenuBinding {
    public final RelativeLayout rootLayout;

    public final RelativeLayout bannerLayout;

    public final Button aboutButton;

    public final Button exitButton;

    public final Button helpButton;

    public final Button playButton;

    public final Button rankButton;

    public final Button resetButton;

    public final Button settingsButton;

    public final Button shopButton;

    public final Button levelButton;

    public final Button musicButton;

    public final Button soundButton;

    public final Button pullButton;

    /**
     * Twelve Button parameters in a row mean a transposed argument compiles silently.
     * contentLayout, toolbar, linearContainer, admobBorder, imageView and mainLayout are accepted
     * but not stored.
     */
    public GameMenuBinding(RelativeLayout rootLayout, Button aboutButton, Button exitButton, Button helpButton,
            Button playButton, Button rankButton, Button resetButton, Button settingsButton, Button shopButton,
            Button levelButton, Button musicButton, Button soundButton, Button pullButton,
            RelativeLayout contentLayout, ToolbarBinding toolbar, LinearContainer linearContainer,
            AdmobBorderBinding admobBorder, RelativeLayout bannerLayout, ImageView imageView,
            RelativeLayout mainLayout) {
        // Values are stored as given, so a null view passed here stays null in the field.
        this.rootLayout = rootLayout;
        this.aboutButton = aboutButton;
        this.exitButton = exitButton;
        this.helpButton = helpButton;
        this.playButton = playButton;
        this.rankButton = rankButton;
        this.resetButton = resetButton;
        this.settingsButton = settingsButton;
        this.shopButton = shopButton;
        this.levelButton = levelButton;
        this.musicButton = musicButton;
        this.soundButton = soundButton;
        this.pullButton = pullButton;
        this.bannerLayout = bannerLayout;
    }
}
