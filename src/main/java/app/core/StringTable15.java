/*
 * Builds the string table for version 15, filling the base class's strings map with one
 * EncodedStrings.lookup result per key. Each key from KEY_01 to KEY_23 is put exactly once. All
 * lookups run inside the constructor, so the table is complete when construction ends, and each
 * value is stored as returned with no further processing.
 */
package app.core;

public final class StringTable15 extends StringTableBase {

  public StringTable15() {

    // The base constructor stores 15 as the version and creates the strings map before any put
    // runs.
    super(15);

    this.strings.put(StringKey.KEY_01, EncodedStrings.lookup(-1452422031371757545L));
    this.strings.put(StringKey.KEY_02, EncodedStrings.lookup(-1452422027076790249L));
    this.strings.put(StringKey.KEY_03, EncodedStrings.lookup(-1452422048551626729L));
    this.strings.put(StringKey.KEY_04, EncodedStrings.lookup(-1452422108681168873L));
    this.strings.put(StringKey.KEY_05, EncodedStrings.lookup(-1452422095796266985L));
    this.strings.put(StringKey.KEY_06, EncodedStrings.lookup(-1452422117271103465L));
    this.strings.put(StringKey.KEY_07, EncodedStrings.lookup(-1452421898227771369L));
    this.strings.put(StringKey.KEY_08, EncodedStrings.lookup(-1452421876752934889L));
    this.strings.put(StringKey.KEY_09, EncodedStrings.lookup(-1452421889637836777L));
    this.strings.put(StringKey.KEY_10, EncodedStrings.lookup(-1452421936882477033L));
    this.strings.put(StringKey.KEY_11, EncodedStrings.lookup(-1452421915407640553L));
    this.strings.put(StringKey.KEY_12, EncodedStrings.lookup(-1452421971242215401L));
    this.strings.put(StringKey.KEY_13, EncodedStrings.lookup(-1452421949767378921L));
    this.strings.put(StringKey.KEY_14, EncodedStrings.lookup(-1452422001306986473L));
    this.strings.put(StringKey.KEY_15, EncodedStrings.lookup(-1452421979832149993L));
    this.strings.put(StringKey.KEY_16, EncodedStrings.lookup(-1452422306249664489L));
    this.strings.put(StringKey.KEY_17, EncodedStrings.lookup(-1452422301954697193L));
    this.strings.put(StringKey.KEY_18, EncodedStrings.lookup(-1452422349199337449L));
    this.strings.put(StringKey.KEY_19, EncodedStrings.lookup(-1452422374969141225L));
    this.strings.put(StringKey.KEY_20, EncodedStrings.lookup(-1452422387854043113L));
    // KEY_23 is put ahead of KEY_21 and KEY_22, while each key still appears once.
    this.strings.put(StringKey.KEY_23, EncodedStrings.lookup(-1452422366379206633L));
    this.strings.put(StringKey.KEY_21, EncodedStrings.lookup(-1452422392149010409L));
    this.strings.put(StringKey.KEY_22, EncodedStrings.lookup(-1452422405033912297L));
  }
}
