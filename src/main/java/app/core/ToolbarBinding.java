/*
 * Confirms that a toolbar layout contains a back-button image and a title text, then wraps it in a
 * ToolbarBinding. The constructor keeps none of its arguments.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ocosys.games.mathset.R;

public final class ToolbarBinding {
    public ToolbarBinding(ConstraintLayout constraintLayout, ImageView imageView,
            TextView textView) {
    }

    public static ToolbarBinding bind(View view) {
        int id;
        // The labeled block lets either missing view break out with its id, so one shared path
        // builds the error. btnBack is checked first, so when both views are missing the message
        // names btnBack.
        missingId: {
            ImageView imageView = view.findViewById(R.id.btnBack);
            if (imageView == null) {
                id = R.id.btnBack;
                break missingId;
            }
            TextView textView = view.findViewById(R.id.toolbarTitle);
            if (textView != null) {
                // The root is cast to ConstraintLayout only after both children are found. A wrong
                // root type therefore surfaces as ClassCastException, not as the missing-view
                // error.
                return new ToolbarBinding((ConstraintLayout) view, imageView, textView);
            }
            id = R.id.toolbarTitle;
        }
        // getResourceName turns the numeric id into its resource name, so the message identifies
        // the view by name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
