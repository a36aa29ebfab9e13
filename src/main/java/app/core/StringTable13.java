/*
 * Builds the string table for version 13 by putting one EncodedStrings.lookup result into the base
 * class's strings map for each key. Each key from KEY_01 to KEY_23 is put exactly once. Every
 * lookup runs during construction, so a new table already holds all its entries, and each result
 * is stored as returned with no further processing.
 */
package app.core;

public final class StringTable13 extends StringTableBase {

  public StringTable13() {

    // The base constructor stores 13 as the version and creates the map filled below.
    super(13);

    // Unlike some other tables, this one puts the keys in plain numeric order, from KEY_01 through
    // KEY_23.
    this.strings.put(StringKey.KEY_01, EncodedStrings.lookup(-1452423130883385321L));
    this.strings.put(StringKey.KEY_02, EncodedStrings.lookup(-1452423191012927465L));
    this.strings.put(StringKey.KEY_03, EncodedStrings.lookup(-1452423225372665833L));
    this.strings.put(StringKey.KEY_04, EncodedStrings.lookup(-1452423010624301033L));
    this.strings.put(StringKey.KEY_05, EncodedStrings.lookup(-1452423105113581545L));
    this.strings.put(StringKey.KEY_06, EncodedStrings.lookup(-1452423418646194153L));
    this.strings.put(StringKey.KEY_07, EncodedStrings.lookup(-1452423457300899817L));
    this.strings.put(StringKey.KEY_08, EncodedStrings.lookup(-1452423311272011753L));
    this.strings.put(StringKey.KEY_09, EncodedStrings.lookup(-1452423319861946345L));
    this.strings.put(StringKey.KEY_10, EncodedStrings.lookup(-1452423379991488489L));
    this.strings.put(StringKey.KEY_11, EncodedStrings.lookup(-1452423680639199209L));
    this.strings.put(StringKey.KEY_12, EncodedStrings.lookup(-1452423714998937577L));
    this.strings.put(StringKey.KEY_13, EncodedStrings.lookup(-1452423706409002985L));
    this.strings.put(StringKey.KEY_14, EncodedStrings.lookup(-1452423757948610537L));
    this.strings.put(StringKey.KEY_15, EncodedStrings.lookup(-1452423792308348905L));
    this.strings.put(StringKey.KEY_16, EncodedStrings.lookup(-1452423551790180329L));
    this.strings.put(StringKey.KEY_17, EncodedStrings.lookup(-1452423654869395433L));
    this.strings.put(StringKey.KEY_18, EncodedStrings.lookup(-1452423964107040745L));
    this.strings.put(StringKey.KEY_19, EncodedStrings.lookup(-1452424028531550185L));
    this.strings.put(StringKey.KEY_20, EncodedStrings.lookup(-1452424019941615593L));
    this.strings.put(StringKey.KEY_21, EncodedStrings.lookup(-1452424054301353961L));
    this.strings.put(StringKey.KEY_22, EncodedStrings.lookup(-1452423809488218089L));
    this.strings.put(StringKey.KEY_23, EncodedStrings.lookup(-1452423921157367785L));
  }
}
