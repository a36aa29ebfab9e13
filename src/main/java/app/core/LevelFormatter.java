package app.core;

import java.util.Locale;

/**
 * Labels of a language (string-table) id for the settings screen's picker, by the language codes
 * GameSettings2.getLanguageId maps to the ids 1 to 27.
 */
public final class LevelFormatter {
    public static final LevelFormatter INSTANCE = new LevelFormatter();

    /** Index id - 1, as in GameSettings2.getLanguageId. */
    private static final String[] CODES = {"en", "tr", "fr", "es", "de", "it", "ru", "cs", "pl", "pt", "hi", "th", "ar",
            "iw", "zh", "da", "nl", "fi", "id", "ja", "ko", "no", "sv", "vi", "el", "hu", "ms"};

    private LevelFormatter() {
    }

    private static Locale locale(long id) {
        return new Locale(CODES[(int) LanguageCodes.normalizeLanguageId(id) - 1]);
    }

    /** The language's name in that language. */
    public static String title(long id) {
        Locale locale = locale(id);
        String name = locale.getDisplayLanguage(locale);
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /** The language's name in English. */
    public static String subtitle(long id) {
        return locale(id).getDisplayLanguage(Locale.ENGLISH);
    }
}
