/*
 * Builds the string table for version 17, putting one EncodedStrings.lookup result per key into
 * the base class's strings map. Each key from KEY_01 to KEY_23 is put exactly once. All lookups
 * happen in the constructor, so the table holds every entry once built, and each result is stored
 * as returned with no further processing.
 */
package app.core;

public final class StringTable17 extends StringTableBase {

  public StringTable17() {

    // The base constructor stores 17 as the version and creates the strings map before the puts.
    super(17);

    this.strings.put(StringKey.KEY_01, EncodedStrings.lookup(-1452420412169086953L));
    this.strings.put(StringKey.KEY_02, EncodedStrings.lookup(-1452420253255297001L));
    this.strings.put(StringKey.KEY_03, EncodedStrings.lookup(-1452420313384839145L));
    this.strings.put(StringKey.KEY_04, EncodedStrings.lookup(-1452420330564708329L));
    this.strings.put(StringKey.KEY_05, EncodedStrings.lookup(-1452420674162092009L));
    this.strings.put(StringKey.KEY_06, EncodedStrings.lookup(-1452420760061437929L));
    this.strings.put(StringKey.KEY_07, EncodedStrings.lookup(-1452420549608040425L));
    this.strings.put(StringKey.KEY_08, EncodedStrings.lookup(-1452420635507386345L));
    this.strings.put(StringKey.KEY_09, EncodedStrings.lookup(-1452427563289634793L));
    this.strings.put(StringKey.KEY_10, EncodedStrings.lookup(-1452427550404732905L));
    this.strings.put(StringKey.KEY_11, EncodedStrings.lookup(-1452427580469503977L));
    this.strings.put(StringKey.KEY_12, EncodedStrings.lookup(-1452427391490942953L));
    this.strings.put(StringKey.KEY_13, EncodedStrings.lookup(-1452427434440615913L));
    this.strings.put(StringKey.KEY_14, EncodedStrings.lookup(-1452427464505386985L));
    this.strings.put(StringKey.KEY_15, EncodedStrings.lookup(-1452427494570158057L));
    this.strings.put(StringKey.KEY_16, EncodedStrings.lookup(-1452427816692705257L));
    this.strings.put(StringKey.KEY_17, EncodedStrings.lookup(-1452427670663817193L));
    this.strings.put(StringKey.KEY_18, EncodedStrings.lookup(-1452427735088326633L));
    this.strings.put(StringKey.KEY_19, EncodedStrings.lookup(-1452428078685710313L));
    this.strings.put(StringKey.KEY_20, EncodedStrings.lookup(-1452428100160546793L));
    // KEY_23 is put before KEY_21 and KEY_22, and the full set of 23 keys is still covered once
    // each.
    this.strings.put(StringKey.KEY_23, EncodedStrings.lookup(-1452428155995121641L));
    this.strings.put(StringKey.KEY_21, EncodedStrings.lookup(-1452428177469958121L));
    this.strings.put(StringKey.KEY_22, EncodedStrings.lookup(-1452427928361854953L));
  }
}
