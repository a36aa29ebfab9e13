/*
 * On click, builds and shows a single-choice dialog that lists every id in AppConfig.TASK_IDS,
 * with the entry equal to the settings' language id already checked. A LevelPicker holds the list,
 * the selected id, the session and a detail flag. LevelFormatter turns each id into its label.
 * LevelSelectListener handles a choice, and CloseClickListener handles the close button, whose
 * text comes from the picker's session.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ocosys.games.mathset.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ocos.mathset.ui.SettingsActivity;

public final class LevelPickerClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        String title = SettingsActivity.DEFAULT_TITLE;
        Objects.requireNonNull(activity.getSettings2());
        Objects.requireNonNull(AppConfig.INSTANCE);
        List<Long> list = AppConfig.TASK_IDS;
        long selectedId = this.activity.getSettings2().getLanguageId();
        UserSession localizationService = this.activity.getSession();
        Objects.requireNonNull(this.activity.getSettings2());
        // The false argument is read back below as dialog.showDetails; when that flag is set, each
        // label also gets a subtitle and the raw id.
        LevelPicker dialog = new LevelPicker(activity, list, selectedId, localizationService, false);
        Context context = activity.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The array is sized from the list, so index never goes past its end; an empty list gives
        // an empty dialog with checkedIndex 0.
        String[] labels = new String[list.size()];
        Iterator<Long> iterator = list.iterator();
        int checkedIndex = 0;
        int index = 0;
        while (iterator.hasNext()) {
            long levelId = iterator.next().longValue();
            LevelFormatter levelFormatter = LevelFormatter.INSTANCE;
            String label = LevelFormatter.title(levelId);
            if (dialog.showDetails) {
                // With details on, id 5 with title T and subtitle S becomes "T, S(5)".
                label = String.format("%1$s, %2$s(%3$d)",
                        Arrays.copyOf(new Object[]{LevelFormatter.title(levelId), LevelFormatter.subtitle(levelId), Long.valueOf(levelId)},
                        3));
            }
            // If no id matches, checkedIndex stays 0 and the first row shows as checked; if the
            // list holds the id more than once, the last match wins.
            if (levelId == dialog.selectedId) {
                checkedIndex = index;
            }
            labels[index] = label;
            index++;
        }
        LevelSelectListener selectListener = new LevelSelectListener(dialog);
        builder.setSingleChoiceItems(labels, checkedIndex, selectListener);
        String closeText = dialog.session.getString(R.string.close);
        CloseClickListener closeListener = CloseClickListener.INSTANCE;
        builder.setNegativeButton(closeText, closeListener);
        AlertDialog choiceDialog = builder.create();
        choiceDialog.show();
        // keep the current level visible in the list
        choiceDialog.getListView().setSelection(checkedIndex);
    }

    public LevelPickerClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

}
