/*
 * Confirms that an inflated layout rooted in a LinearLayout contains the child with id
 * admobBorder, then wraps it. The constructor stores no fields.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.ocosys.games.mathset.R;

public final class AdmobBorderBinding {

    public AdmobBorderBinding(LinearLayout rootLayout, LinearLayout admobBorder) {
    }

    /**
     * Looks up the child before casting the root. A missing child throws NullPointerException
     * naming the resource. A root that is not a LinearLayout throws ClassCastException instead.
     */
    public static AdmobBorderBinding bind(View rootView) {
        LinearLayout admobBorder = rootView.findViewById(R.id.admobBorder);
        if (admobBorder == null) {
            String missingId = rootView.getResources().getResourceName(R.id.admobBorder);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AdmobBorderBinding((LinearLayout) rootView, admobBorder);
    }
}
