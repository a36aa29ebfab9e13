/*
 * Sets a view's transition visibility. On Android P it defers to the parent helper; on other
 * versions it calls the View method directly until that method turns out to be missing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class TransitionVisibilityCompat extends TransitionViewHelper {

    public static boolean transitionVisibilitySupported = true;

    @Override
    @SuppressLint("NewApi")
    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            super.setTransitionVisibility(view, visibility);
        } else if (transitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                // The flag is static, so once the method is found missing, the direct call is
                // skipped for every instance from then on.
                transitionVisibilitySupported = false;
            }
        }
    }
}
