/*
 * Builds the string table for version 8 by filling the base class's strings map with one
 * EncodedStrings.lookup result per key. Each key from KEY_01 to KEY_23 is put exactly once. All
 * lookups run during construction, so the table is complete when the constructor returns, and each
 * value is stored as returned with no further processing.
 */
package app.core;

public final class StringTable8 extends StringTableBase {

  public StringTable8() {

    // The base constructor stores 8 as the version and creates the map the puts below write into.
    super(8);

    this.strings.put(StringKey.KEY_01, EncodedStrings.lookup(-1452422203170449385L));
    this.strings.put(StringKey.KEY_02, EncodedStrings.lookup(-1452422267594958825L));
    this.strings.put(StringKey.KEY_03, EncodedStrings.lookup(-1452422598307440617L));
    this.strings.put(StringKey.KEY_04, EncodedStrings.lookup(-1452422679911819241L));
    this.strings.put(StringKey.KEY_05, EncodedStrings.lookup(-1452422512408094697L));
    this.strings.put(StringKey.KEY_06, EncodedStrings.lookup(-1452422529587963881L));
    this.strings.put(StringKey.KEY_07, EncodedStrings.lookup(-1452422924724955113L));
    this.strings.put(StringKey.KEY_08, EncodedStrings.lookup(-1452422971969595369L));
    this.strings.put(StringKey.KEY_09, EncodedStrings.lookup(-1452422705681623017L));
    this.strings.put(StringKey.KEY_10, EncodedStrings.lookup(-1452422765811165161L));
    // KEY_12 is put before KEY_11 here, and each of the two keys still gets one entry.
    this.strings.put(StringKey.KEY_12, EncodedStrings.lookup(-1452422787286001641L));
    this.strings.put(StringKey.KEY_11, EncodedStrings.lookup(-1452422782991034345L));
    this.strings.put(StringKey.KEY_13, EncodedStrings.lookup(-1452420940450064361L));
    this.strings.put(StringKey.KEY_14, EncodedStrings.lookup(-1452420927565162473L));
    this.strings.put(StringKey.KEY_15, EncodedStrings.lookup(-1452420957629933545L));
    this.strings.put(StringKey.KEY_16, EncodedStrings.lookup(-1452421009169541097L));
    this.strings.put(StringKey.KEY_17, EncodedStrings.lookup(-1452420828780914665L));
    this.strings.put(StringKey.KEY_18, EncodedStrings.lookup(-1452420850255751145L));
    this.strings.put(StringKey.KEY_19, EncodedStrings.lookup(-1452421198148102121L));
    this.strings.put(StringKey.KEY_20, EncodedStrings.lookup(-1452421279752480745L));
    // KEY_23 is put ahead of KEY_21 and KEY_22, while the table still covers all 23 keys once
    // each.
    this.strings.put(StringKey.KEY_23, EncodedStrings.lookup(-1452421296932349929L));
    this.strings.put(StringKey.KEY_21, EncodedStrings.lookup(-1452421060709148649L));
    this.strings.put(StringKey.KEY_22, EncodedStrings.lookup(-1452421090773919721L));
  }
}
