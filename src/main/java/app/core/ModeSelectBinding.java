/*
 * Typed view holder for a mode-selection screen. It covers four difficulty buttons, play modes
 * such as practice, timed, survival, daily, weekly, challenge, custom and tutorial, back, next,
 * start and quit navigation, and the root, banner and footer layouts. The caller hands in every
 * view through the constructor, and the class stores some of them in public final fields. The rest
 * of the arguments are discarded.
 */
package app.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ModeSelectBinding {
    public final RelativeLayout rootLayout;

    public final RelativeLayout bannerLayout;

    public final Button backButton;

    public final Button challengeButton;

    public final Button customButton;

    public final Button dailyButton;

    public final Button easyButton;

    public final Button expertButton;

    public final Button hardButton;

    public final Button normalButton;

    public final Button practiceButton;

    public final Button timedButton;

    public final RelativeLayout footerLayout;

    public final Button nextButton;

    public final Button quitButton;

    public final Button startButton;

    public final Button survivalButton;

    public final Button tutorialButton;

    public final Button weeklyButton;

    /**
     * With dozens of parameters, most of them Button, only position tells them apart. A swapped
     * pair compiles and misroutes a click target. Operation, level, score, settings and help
     * buttons, contentLayout, toolbar, linearContainer, admobBorder, imageView and mainLayout are
     * never assigned.
     */
    public ModeSelectBinding(RelativeLayout rootLayout, Button easyButton,
            Button normalButton, Button hardButton, Button expertButton,
            Button addButton, Button subtractButton, Button multiplyButton, Button divideButton,
            Button mixedButton, Button randomButton, Button levelButton, Button scoreButton,
            Button settingsButton, Button helpButton,
            Button practiceButton, Button timedButton,
            Button survivalButton, Button dailyButton,
            RelativeLayout contentLayout, ToolbarBinding toolbar,
            LinearContainer linearContainer, AdmobBorderBinding admobBorder,
            Button weeklyButton, Button challengeButton,
            Button customButton, Button tutorialButton,
            RelativeLayout bannerLayout, RelativeLayout footerLayout,
            ImageView imageView, RelativeLayout mainLayout,
            Button backButton, Button nextButton, Button startButton,
            Button quitButton) {
        // A one-to-one copy from parameters to fields of the same name, done without validation.
        this.rootLayout = rootLayout;
        this.easyButton = easyButton;
        this.normalButton = normalButton;
        this.hardButton = hardButton;
        this.expertButton = expertButton;
        this.practiceButton = practiceButton;
        this.timedButton = timedButton;
        this.survivalButton = survivalButton;
        this.dailyButton = dailyButton;
        this.weeklyButton = weeklyButton;
        this.challengeButton = challengeButton;
        this.customButton = customButton;
        this.tutorialButton = tutorialButton;
        this.bannerLayout = bannerLayout;
        this.footerLayout = footerLayout;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.startButton = startButton;
        this.quitButton = quitButton;
    }
}
