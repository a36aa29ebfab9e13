package app.core;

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
        // Mode 0 is Context.MODE_PRIVATE.
        picker.activity.getSharedPreferences("ocos", 0).edit()
                .putLong("LANGUAGE", picker.ids.get(which))
                .apply();
        dialog.dismiss();
    }
}
