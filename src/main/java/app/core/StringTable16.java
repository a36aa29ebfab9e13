/*
 * Builds the string table for version 16 by storing one EncodedStrings.lookup result per key in
 * the base class's strings map. Each key from KEY_01 to KEY_23 is put exactly once. The lookups
 * all run during construction, so the table is filled before the constructor returns, and each
 * value is stored as returned with no further processing.
 */
package app.core;

public final class StringTable16 extends StringTableBase {

  public StringTable16() {

    // The base constructor stores 16 as the version and creates the map the following puts fill.
    super(16);

    this.strings.put(StringKey.KEY_01, EncodedStrings.lookup(-1452421468731041769L));
    this.strings.put(StringKey.KEY_02, EncodedStrings.lookup(-1452421533155551209L));
    this.strings.put(StringKey.KEY_03, EncodedStrings.lookup(-1452421352766924777L));
    this.strings.put(StringKey.KEY_04, EncodedStrings.lookup(-1452421400011565033L));
    this.strings.put(StringKey.KEY_05, EncodedStrings.lookup(-1452421739313981417L));
    this.strings.put(StringKey.KEY_06, EncodedStrings.lookup(-1452421825213327337L));
    this.strings.put(StringKey.KEY_07, EncodedStrings.lookup(-1452421653414635497L));
    this.strings.put(StringKey.KEY_08, EncodedStrings.lookup(-1452421692069341161L));
    this.strings.put(StringKey.KEY_09, EncodedStrings.lookup(-1452421717839144937L));
    this.strings.put(StringKey.KEY_10, EncodedStrings.lookup(-1452419819463600105L));
    this.strings.put(StringKey.KEY_11, EncodedStrings.lookup(-1452419871003207657L));
    this.strings.put(StringKey.KEY_12, EncodedStrings.lookup(-1452419913952880617L));
    this.strings.put(StringKey.KEY_13, EncodedStrings.lookup(-1452419935427717097L));
    this.strings.put(StringKey.KEY_14, EncodedStrings.lookup(-1452419922542815209L));
    this.strings.put(StringKey.KEY_15, EncodedStrings.lookup(-1452419677729679337L));
    this.strings.put(StringKey.KEY_16, EncodedStrings.lookup(-1452419733564254185L));
    this.strings.put(StringKey.KEY_17, EncodedStrings.lookup(-1452420098636474345L));
    this.strings.put(StringKey.KEY_18, EncodedStrings.lookup(-1452420175945885673L));
    this.strings.put(StringKey.KEY_19, EncodedStrings.lookup(-1452419974082422761L));
    this.strings.put(StringKey.KEY_20, EncodedStrings.lookup(-1452420017032095721L));
    // KEY_23 comes before KEY_21 and KEY_22 here, but each of the 23 keys is still put once.
    this.strings.put(StringKey.KEY_23, EncodedStrings.lookup(-1452420038506932201L));
    this.strings.put(StringKey.KEY_21, EncodedStrings.lookup(-1452420085751572457L));
    this.strings.put(StringKey.KEY_22, EncodedStrings.lookup(-1452420068571703273L));
  }
}
