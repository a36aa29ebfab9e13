package app.core;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Saves the picked language id as the "LANGUAGE" preference that GameSettings2.getLanguageId
 * reads, then closes the dialog.
 */
public final class LevelSelectListener implements DialogInterface.OnClickListener {
    public final LevelPicker picker;

    public LevelSelectListener(LevelPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.activity.getSharedPreferences("ocos", Context.MODE_PRIVATE).edit()
                .putLong("LANGUAGE", picker.ids.get(which))
                .apply();
        dialog.dismiss();
    }
}
