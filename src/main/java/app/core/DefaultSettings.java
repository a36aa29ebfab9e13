/*
 * Builds one default settings object whose fields hold strings from ConfigStrings and TTLs of 2.
 * The static block copies each game's unit, TTL and prefs values into an ordered map under that
 * game's keys. Field initializers run before the constructor body, so adUnitId and prefsName are
 * already set when the constructor copies them. Each game's unit and prefs copy the previous
 * game's, so all six games end with the same unit and prefs values. AppConfig reads DEFAULTS
 * during its own static initialization.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DefaultSettings {

    /**
     * Always null.
     */
    public static final DefaultSettings NONE = null;

    public static final DefaultSettings DEFAULTS;

    /**
     * Insertion order is kept, giving up to 18 entries in the order of the puts below. If two
     * decoded keys were equal, the later put would overwrite the earlier one and leave fewer
     * entries. Values mix String and boxed Long.
     */
    public final Map<String, Object> entries = new LinkedHashMap<>();

    /**
     * A one-element array.
     */
    public final String[] deviceIds = {ConfigStrings.decode(-1452457490621753321L)};

    public final String appId = ConfigStrings.decode(-1452457546456328169L);

    public final String prefsName = ConfigStrings.decode(-1452457439082145769L);

    public final String adUnitId = ConfigStrings.decode(-1452457443377113065L);

    /**
     * Set to 2 in the constructor; AppConfig.ttl and most banner TTLs are copied from it.
     */
    public final long ttl;

    public final String numberPuzzleUnitKey;
    public final String numberPuzzleTtlKey;
    public final String numberPuzzlePrefsKey;
    public final String numberPuzzleUnit;
    public final long numberPuzzleTtl;
    public final String numberPuzzlePrefs;

    public final String mathPuzzleUnitKey;
    public final String mathPuzzleTtlKey;
    public final String mathPuzzlePrefsKey;
    public final String mathPuzzleUnit;
    public final long mathPuzzleTtl;
    public final String mathPuzzlePrefs;

    public final String matchGameUnitKey;
    public final String matchGameTtlKey;
    public final String matchGamePrefsKey;
    public final String matchGameUnit;
    public final long matchGameTtl;
    public final String matchGamePrefs;

    public final String numberGameUnitKey;
    public final String numberGameTtlKey;
    public final String numberGamePrefsKey;
    public final String numberGameUnit;
    public final long numberGameTtl;
    public final String numberGamePrefs;

    public final String operationPuzzleUnitKey;
    public final String operationPuzzleTtlKey;
    public final String operationPuzzlePrefsKey;
    public final String operationPuzzleUnit;
    public final long operationPuzzleTtl;
    public final String operationPuzzlePrefs;

    public final String keypadUnitKey;
    public final String keypadTtlKey;
    public final String keypadPrefsKey;
    public final String keypadUnit;
    public final long keypadTtl;
    public final String keypadPrefs;

    static {
        // The constructor runs in full before any put, so every key and value field is assigned by
        // then.
        DefaultSettings defaults = new DefaultSettings();
        defaults.entries.put(defaults.numberPuzzleUnitKey, defaults.numberPuzzleUnit);
        // The long value is autoboxed to Long, so readers of entries must cast TTL values to Long,
        // not Integer.
        defaults.entries.put(defaults.numberPuzzleTtlKey, defaults.numberPuzzleTtl);
        defaults.entries.put(defaults.numberPuzzlePrefsKey, defaults.numberPuzzlePrefs);
        defaults.entries.put(defaults.mathPuzzleUnitKey, defaults.mathPuzzleUnit);
        defaults.entries.put(defaults.mathPuzzleTtlKey, defaults.mathPuzzleTtl);
        defaults.entries.put(defaults.mathPuzzlePrefsKey, defaults.mathPuzzlePrefs);
        defaults.entries.put(defaults.matchGameUnitKey, defaults.matchGameUnit);
        defaults.entries.put(defaults.matchGameTtlKey, defaults.matchGameTtl);
        defaults.entries.put(defaults.matchGamePrefsKey, defaults.matchGamePrefs);
        defaults.entries.put(defaults.numberGameUnitKey, defaults.numberGameUnit);
        defaults.entries.put(defaults.numberGameTtlKey, defaults.numberGameTtl);
        defaults.entries.put(defaults.numberGamePrefsKey, defaults.numberGamePrefs);
        defaults.entries.put(defaults.operationPuzzleUnitKey, defaults.operationPuzzleUnit);
        defaults.entries.put(defaults.operationPuzzleTtlKey, defaults.operationPuzzleTtl);
        defaults.entries.put(defaults.operationPuzzlePrefsKey, defaults.operationPuzzlePrefs);
        defaults.entries.put(defaults.keypadUnitKey, defaults.keypadUnit);
        defaults.entries.put(defaults.keypadTtlKey, defaults.keypadTtl);
        defaults.entries.put(defaults.keypadPrefsKey, defaults.keypadPrefs);
        // Assigned only after all puts, so DEFAULTS is published with its map already filled.
        DEFAULTS = defaults;
    }

    public DefaultSettings() {
        ttl = 2L;
        numberPuzzleUnitKey = ConfigStrings.decode(-1452457447672080361L);
        numberPuzzleTtlKey = ConfigStrings.decode(-1452457838514104297L);
        numberPuzzlePrefsKey = ConfigStrings.decode(-1452457662420445161L);
        // adUnitId is already set here because its field initializer runs before the constructor
        // body.
        numberPuzzleUnit = adUnitId;
        numberPuzzleTtl = 2L;
        numberPuzzlePrefs = prefsName;
        mathPuzzleUnitKey = ConfigStrings.decode(-1452457718255020009L);
        mathPuzzleTtlKey = ConfigStrings.decode(-1452458066147370985L);
        mathPuzzlePrefsKey = ConfigStrings.decode(-1452457915823515625L);
        // Copies the number-puzzle values, which the later games copy in turn, so all unit fields
        // end up equal to adUnitId and all prefs fields equal to prefsName.
        mathPuzzleUnit = numberPuzzleUnit;
        mathPuzzleTtl = 2L;
        mathPuzzlePrefs = numberPuzzlePrefs;
        matchGameUnitKey = ConfigStrings.decode(-1452457963068155881L);
        matchGameTtlKey = ConfigStrings.decode(-1452456107642284009L);
        matchGamePrefsKey = ConfigStrings.decode(-1452456227901368297L);
        matchGameUnit = mathPuzzleUnit;
        matchGameTtl = 2L;
        matchGamePrefs = mathPuzzlePrefs;
        numberGameUnitKey = ConfigStrings.decode(-1452455995973134313L);
        numberGameTtlKey = ConfigStrings.decode(-1452456068987578345L);
        numberGamePrefsKey = ConfigStrings.decode(-1452456468419536873L);
        numberGameUnit = matchGameUnit;
        numberGameTtl = 2L;
        numberGamePrefs = matchGamePrefs;
        operationPuzzleUnitKey = ConfigStrings.decode(-1452456240786270185L);
        operationPuzzleTtlKey = ConfigStrings.decode(-1452456369635289065L);
        operationPuzzlePrefsKey = ConfigStrings.decode(-1452456721822607337L);
        operationPuzzleUnit = numberGameUnit;
        operationPuzzleTtl = 2L;
        operationPuzzlePrefs = numberGamePrefs;
        keypadUnitKey = ConfigStrings.decode(-1452456550023915497L);
        keypadTtlKey = ConfigStrings.decode(-1452456635923261417L);
        keypadPrefsKey = ConfigStrings.decode(-1452456979520645097L);
        keypadUnit = operationPuzzleUnit;
        keypadTtl = 2L;
        keypadPrefs = operationPuzzlePrefs;
    }

}
