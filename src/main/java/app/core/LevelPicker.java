package app.core;

import java.util.List;

import ocos.mathset.ui.SettingsActivity;

/**
 * The language choice of the settings screen: the table ids offered, the saved one, and whether
 * the labels show details.
 */
public final class LevelPicker {
    public final SettingsActivity activity;
    public final List<Long> ids;
    public final long selectedId;
    public final UserSession session;
    public final boolean showDetails;

    public LevelPicker(SettingsActivity activity, List<Long> ids, long selectedId, UserSession session, boolean showDetails) {
        this.activity = activity;
        this.ids = ids;
        this.selectedId = selectedId;
        this.session = session;
        this.showDetails = showDetails;
    }
}
