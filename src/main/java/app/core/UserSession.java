package app.core;

import android.content.Context;

/**
 * The screens' texts: a StringKey is read from the table of the saved language
 * (GameSettings2.getLanguageId, AppConfig.PUZZLE_TASKS / TASK_IDS), a resource id from the app's
 * Android string resources. The language is read on every call, so a change shows at once.
 */
public final class UserSession {

    public final Context context;
    public final GameSettings2 settings;

    public UserSession(Context context, GameSettings2 settings) {
        this.context = context;
        this.settings = settings;
    }

    public String getString(StringKey key) {
        int index = AppConfig.TASK_IDS.indexOf(settings.getLanguageId());
        return AppConfig.PUZZLE_TASKS.get(index).strings.get(key);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
