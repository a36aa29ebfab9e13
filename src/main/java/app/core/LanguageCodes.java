package app.core;

/**
 * Language ids are 1 to 27, one per string table (GameSettings2.getLanguageId, AppConfig.TASK_IDS).
 */
public final class LanguageCodes {

    /** A saved id outside 1..27 gives 1, the id of the default language. */
    public static long normalizeLanguageId(long id) {
        return id >= 1L && id <= 27L ? id : 1L;
    }
}
