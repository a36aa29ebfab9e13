/*
 * Wrapper built from a LinearLayout that stores nothing. The screen binding constructors here take
 * it as a typed argument.
 */
package app.core;

import android.widget.LinearLayout;

public final class LinearContainer {
    public LinearContainer(LinearLayout linearLayout) {
    }
}
