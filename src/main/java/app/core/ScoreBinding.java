/*
 * Holds typed views for a screen with a bottom navigation bar of three icon and label pairs: home,
 * profile and rank. The constructor stores the root layout, the bar and these six views. The
 * toolbar binding, extra image and main layout it receives are not kept.
 */
package app.core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ScoreBinding {
    public final RelativeLayout rootLayout;

    public final LinearLayout bottomBar;

    public final TextView homeLabel;

    public final TextView profileLabel;

    public final ImageView homeIcon;

    public final TextView rankLabel;

    public final ImageView profileIcon;

    public final ImageView rankIcon;

    /**
     * Icons and labels alternate in the argument list, ImageView then TextView. The types catch a
     * swap within a pair but not a swap between home, profile and rank.
     */
    public ScoreBinding(RelativeLayout rootLayout, ImageView homeIcon,
            TextView homeLabel, ImageView profileIcon, TextView profileLabel,
            ImageView rankIcon, TextView rankLabel,
            LinearLayout bottomBar, ToolbarBinding toolbar, ImageView imageView,
            RelativeLayout mainLayout) {
        this.rootLayout = rootLayout;
        this.homeIcon = homeIcon;
        this.homeLabel = homeLabel;
        this.profileIcon = profileIcon;
        this.profileLabel = profileLabel;
        this.rankIcon = rankIcon;
        this.rankLabel = rankLabel;
        this.bottomBar = bottomBar;
    }
}
