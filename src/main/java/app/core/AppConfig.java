/*
 * Builds, in one static initializer, a fixed set of text keys, an AdMob form, six ad banner
 * configurations and a list of string tables. Most inputs come from DefaultSettings.DEFAULTS and
 * from constants read through ConfigStrings. Five banners share the TTL copied from
 * DefaultSettings.ttl; the number-game banner gets a literal 10. The steps run in a required
 * order: INSTANCE must exist before toKey and toUnitId are called through it, and each field must
 * be assigned before a later line reads it. With DEBUG set to true, toKey and toUnitId return
 * their argument wrapped unchanged.
 */
package app.core;

import com.ocosys.games.mathset.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Arrays;
import kotlin.jvm.internal.Reflection;

public final class AppConfig {
    /**
     * The single instance, created early in the static block so that the later INSTANCE.toKey and
     * INSTANCE.toUnitId calls have a receiver.
     */
    public static final AppConfig INSTANCE;
    public static final long ttlSeconds;

    /**
     * Assigned true in the static block, so each toKey and toUnitId call below wraps PREFS or
     * IGNORABLE rather than a FallbackStrings value.
     */
    public static final boolean DEBUG;

    /**
     * This field and the three after it are copied straight from DefaultSettings.DEFAULTS, so they
     * hold whatever its field initializers produced.
     */
    public static final String[] DEVICE_IDS;
    public static final String APP_ID;
    public static final String PREFS;
    public static final String IGNORABLE;

    /**
     * Copied from DefaultSettings.ttl, which its constructor sets to 2. It flows through bannerTtl
     * into five of the six banners.
     */
    public static final long ttl;

    /**
     * Refers to the same array object as DEVICE_IDS, so a change to an element of either shows in
     * both.
     */
    public static final String[] KNOWN_IDS;
    public static final String BASE_KEY;
    public static final TextValue ROOT_KEY;
    public static final TextValue PREF_KEY;
    public static final TextValue SETTINGS_KEY;
    /**
     * Built from BASE_KEY, a decoded key, APP_ID, the comma-joined KNOWN_IDS and the
     * admobApplicationId string resource.
     */
    public static final FormParams ADMOB_CONFIG;

    public static final TextValue PLAY_KEY;

    public static final TextValue NUMBER_PUZZLE_KEY;
    public static final TextValue NUMBER_PUZZLE_UNIT;

    public static final long TTL_NUMBER_PUZZLE;
    public static final AdBannerConfig NUMBER_PUZZLE_AD;

    public static final TextValue MATH_PUZZLE_KEY;
    public static final TextValue MATH_PUZZLE_PREF;
    public static final TextValue MATH_PUZZLE_UNIT;

    public static final long MATH_PUZZLE_TTL;
    public static final AdBannerConfig MATH_PUZZLE_AD;

    public static final TextValue MATCH_GAME_KEY;
    public static final TextValue MATCH_GAME_PREF;
    public static final TextValue MATCH_GAME_UNIT;

    public static final long MATCH_GAME_TTL;
    public static final AdBannerConfig MATCH_GAME_AD;

    public static final TextValue NUMBER_GAME_KEY;

    public static final TextValue PREF_KEY_NUMBER_GAME;

    public static final TextValue AD_UNIT_ID_NUMBER_GAME;

    public static final AdBannerConfig AD_BANNER_NUMBER_GAME;

    public static final TextValue OPERATION_PUZZLE_KEY;

    public static final TextValue PREF_KEY_OPERATION_PUZZLE;

    public static final TextValue AD_UNIT_ID_OPERATION_PUZZLE;

    public static final long TIME_TO_LIVE_OPERATION_PUZZLE;

    public static final AdBannerConfig AD_BANNER_OPERATION_PUZZLE;
    public static final TextValue KEYPAD_KEY;
    public static final TextValue KEYPAD_PREF;
    public static final TextValue KEYPAD_UNIT;

    public static final long KEYPAD_TTL;
    public static final AdBannerConfig KEYPAD_AD;

    public static final TextValue TOOLBAR_KEY;
    public static final TextValue LOCK_KEY;
    public static final TextValue SESSION_KEY;
    public static final TextValue SOUND_KEY;
    public static final TextValue TITLE_KEY;
    public static final TextValue TOKEN_KEY;
    /**
     * Fixed-size list from Arrays.asList: elements can be replaced, but adding or removing throws
     * UnsupportedOperationException.
     */
    public static final List<StringTableBase> PUZZLE_TASKS;
    /**
     * Holds one version per entry of PUZZLE_TASKS, in the same order, so index i in one list
     * matches index i in the other.
     */
    public static final List<Long> TASK_IDS;

    // Falls back to a built-in value when DEBUG is off.
    public final TextValue toKey(String prefs_key) {
        // Picks the argument when DEBUG is true, otherwise a constant from FallbackStrings. Either
        // way a new TextValue is returned on each call.
        return new TextValue(!DEBUG ? FallbackStrings.decode(-426018880400L) : prefs_key);
    }

    // Falls back to a built-in value when DEBUG is off.
    public final TextValue toUnitId(String unit_id) {
        return new TextValue(!DEBUG ? FallbackStrings.decode(-593522604944L) : unit_id);
    }

    static {
        // The decoded result is discarded; the same holds for the other bare decode and
        // getSimpleName calls in this block.
        ConfigStrings.decode(-1452434091639924713L);
        INSTANCE = new AppConfig();
        ttlSeconds = 43200L;
        DEBUG = true;
        // The local is never read, and DefaultSettings.NONE is null.
        DefaultSettings none = DefaultSettings.NONE;
        DefaultSettings defaults = DefaultSettings.DEFAULTS;
        DEVICE_IDS = defaults.deviceIds;
        APP_ID = defaults.appId;
        PREFS = defaults.prefsName;
        IGNORABLE = defaults.adUnitId;
        ttl = defaults.ttl;
        // An alias of DEVICE_IDS, not a copy.
        KNOWN_IDS = DEVICE_IDS;
        Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
        ConfigStrings.decode(-1452434400877570025L);
        Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
        BASE_KEY = ConfigStrings.decode(-1452434345042995177L);
        ConfigStrings.decode(-1452434692935346153L);
        Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
        ConfigStrings.decode(-1452434654280640489L);
        Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
        ConfigStrings.decode(-1452434920568612841L);
        Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
        ROOT_KEY = new TextValue(BASE_KEY);
        // The decoded prefix comes first and BASE_KEY follows, so PREF_KEY always ends with
        // ROOT_KEY's text.
        PREF_KEY = new TextValue(ConfigStrings.decode(-1452434924863580137L) + BASE_KEY);
        SETTINGS_KEY = new TextValue(ConfigStrings.decode(-1452432927703787497L));
        TextValue admobKey = new TextValue(ConfigStrings.decode(-1452435998605404137L));
        // With KNOWN_IDS as ["a", "b"], this gives "a, b". With the single element DefaultSettings
        // supplies, the result is that element with no separator.
        String knownIds = String.join(", ", KNOWN_IDS);
        ADMOB_CONFIG = new FormParams(
                BASE_KEY,
                admobKey,
                APP_ID,
                knownIds,
                R.string.admobApplicationId
        );
        PLAY_KEY = new TextValue(ConfigStrings.decode(-1452433159632021481L));
        // This key comes from PREFS through toKey, and the banner below uses PLAY_KEY in its key
        // slot. The later games instead decode their own key and reuse toKey(PREFS) as the second
        // argument.
        NUMBER_PUZZLE_KEY = INSTANCE.toKey(PREFS);
        NUMBER_PUZZLE_UNIT = INSTANCE.toUnitId(IGNORABLE);
        TTL_NUMBER_PUZZLE = ttl;
        // bannerTtl is reused for the five banners that take a TTL. With DEFAULTS.ttl at 2, each
        // of them gets 2.
        long bannerTtl = TTL_NUMBER_PUZZLE;
        // The arguments are two true flags, a key, a prefs key, an ad unit, a TTL, the constant
        // 1000000, and color resources for the enabled and disabled backgrounds.
        NUMBER_PUZZLE_AD = new AdBannerConfig(
                true,
                true,
                PLAY_KEY,
                NUMBER_PUZZLE_KEY,
                NUMBER_PUZZLE_UNIT,
                bannerTtl,
                1000000L,
                R.color.admobBannerBackgroundNumberPuzzle,
                R.color.admobBannerDisabledBackgroundNumberPuzzle
        );
        MATH_PUZZLE_KEY = new TextValue(ConfigStrings.decode(-1452433219761563625L));
        MATH_PUZZLE_PREF = INSTANCE.toKey(PREFS);
        MATH_PUZZLE_UNIT = INSTANCE.toUnitId(IGNORABLE);
        MATH_PUZZLE_TTL = bannerTtl;
        MATH_PUZZLE_AD = new AdBannerConfig(
                true,
                true,
                MATH_PUZZLE_KEY,
                MATH_PUZZLE_PREF,
                MATH_PUZZLE_UNIT,
                bannerTtl,
                1000000L,
                R.color.admobBannerBackgroundMathPuzzle,
                R.color.admobBannerDisabledBackgroundMathPuzzle
        );
        MATCH_GAME_KEY = new TextValue(ConfigStrings.decode(-1452433580538816489L));
        MATCH_GAME_PREF = INSTANCE.toKey(PREFS);
        MATCH_GAME_UNIT = INSTANCE.toUnitId(IGNORABLE);
        // Chained from MATH_PUZZLE_TTL, which equals bannerTtl. TIME_TO_LIVE_OPERATION_PUZZLE and
        // KEYPAD_TTL are chained the same way, so all four TTL fields hold the same value.
        MATCH_GAME_TTL = MATH_PUZZLE_TTL;
        MATCH_GAME_AD = new AdBannerConfig(
                true,
                true,
                MATCH_GAME_KEY,
                MATCH_GAME_PREF,
                MATCH_GAME_UNIT,
                bannerTtl,
                1000000L,
                R.color.admobBannerBackgroundMatchGame,
                R.color.admobBannerDisabledBackgroundMatchGame
        );
        NUMBER_GAME_KEY = new TextValue(ConfigStrings.decode(-1452433593423718377L));
        PREF_KEY_NUMBER_GAME = INSTANCE.toKey(PREFS);
        AD_UNIT_ID_NUMBER_GAME = INSTANCE.toUnitId(IGNORABLE);
        // Unlike the other banners, this one gets the literal 10 in the TTL position and has no
        // matching TTL field.
        AD_BANNER_NUMBER_GAME = new AdBannerConfig(
                true,
                true,
                NUMBER_GAME_KEY,
                PREF_KEY_NUMBER_GAME,
                AD_UNIT_ID_NUMBER_GAME,
                10L,
                1000000L,
                R.color.admobBannerBackgroundNumberGame,
                R.color.admobBannerDisabledBackgroundNumberGame
        );
        OPERATION_PUZZLE_KEY = new TextValue(ConfigStrings.decode(-1452433679323064297L));
        PREF_KEY_OPERATION_PUZZLE = INSTANCE.toKey(PREFS);
        AD_UNIT_ID_OPERATION_PUZZLE = INSTANCE.toUnitId(IGNORABLE);
        TIME_TO_LIVE_OPERATION_PUZZLE = MATCH_GAME_TTL;
        AD_BANNER_OPERATION_PUZZLE = new AdBannerConfig(
                true,
                true,
                OPERATION_PUZZLE_KEY,
                PREF_KEY_OPERATION_PUZZLE,
                AD_UNIT_ID_OPERATION_PUZZLE,
                bannerTtl,
                1000000L,
                R.color.admobBannerBackgroundOperationPuzzle,
                R.color.admobBannerDisabledBackgroundOperationPuzzle
        );
        KEYPAD_KEY = new TextValue(ConfigStrings.decode(-1452433477459601385L));
        KEYPAD_PREF = INSTANCE.toKey(PREFS);
        KEYPAD_UNIT = INSTANCE.toUnitId(IGNORABLE);
        KEYPAD_TTL = TIME_TO_LIVE_OPERATION_PUZZLE;
        KEYPAD_AD = new AdBannerConfig(
                true,
                true,
                KEYPAD_KEY,
                KEYPAD_PREF,
                KEYPAD_UNIT,
                bannerTtl,
                1000000L,
                R.color.admobBannerBackgroundKeypad,
                R.color.admobBannerDisabledBackgroundKeypad
        );
        TOOLBAR_KEY = new TextValue(ConfigStrings.decode(-1452433507524372457L));
        LOCK_KEY = new TextValue(ConfigStrings.decode(-1452433889776461801L));
        SESSION_KEY = new TextValue(ConfigStrings.decode(-1452433954200971241L));
        SOUND_KEY = new TextValue(ConfigStrings.decode(-1452433756632475625L));
        TITLE_KEY = new TextValue(ConfigStrings.decode(-1452433825351952361L));
        TOKEN_KEY = new TextValue(ConfigStrings.decode(-1452458345320245225L));
        // Twenty-seven tables; their order here fixes the order of TASK_IDS.
        PUZZLE_TASKS = Arrays.asList(new StringTableBase[]{
                new StringTable13(),
                new LocaleTable20(),
                new LocaleTable21(),
                new LocaleTable3(),
                new LocaleTable4(),
                new LocaleTable5(),
                new LocaleTable27(),
                new LocaleTable26(),
                new StringTable16(),
                new StringTable17(),
                new LocaleTable24(),
                new LocaleTable23(),
                new LocaleTable18(),
                new LocaleTable10(),
                new LocaleTable11(),
                new LocaleTable7(),
                new StringTable1(),
                new StringTable8(),
                new LocaleTable19(),
                new StringTable15(),
                new LocaleTable14(),
                new LocaleTable6(),
                new LocaleTable12(),
                new LocaleTable22(),
                new LocaleTable9(),
                new LocaleTable25(),
                new LocaleTable2()
        });
        // Walks PUZZLE_TASKS in order and boxes each table's version as a Long. An empty task list
        // would leave TASK_IDS empty.
        ArrayList<Long> ids = new ArrayList<>();
        Iterator<StringTableBase> task = PUZZLE_TASKS.iterator();
        while (task.hasNext()) {
            ids.add(Long.valueOf(task.next().version));
        }
        TASK_IDS = ids;
        ConfigStrings.decode(-1452458164931618793L);
        Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
    }

}
