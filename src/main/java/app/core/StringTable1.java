/*
 * Builds the string table for version 1 by filling the base class's strings map with
 * EncodedStrings.lookup results, one call per key. Each key from KEY_01 to KEY_23 is put exactly
 * once. All lookups run inside the constructor, so the table is complete as soon as it exists, and
 * each result is stored as returned with no further processing.
 */
package app.core;

public final class StringTable1 extends StringTableBase {

  public StringTable1() {

    // The base constructor stores 1 as the version and creates the strings map that the puts below
    // write into.
    super(1);

    this.strings.put(StringKey.KEY_01, EncodedStrings.lookup(-1452428048620939241L));
    this.strings.put(StringKey.KEY_02, EncodedStrings.lookup(-1452428400808257513L));
    this.strings.put(StringKey.KEY_03, EncodedStrings.lookup(-1452428460937799657L));
    this.strings.put(StringKey.KEY_04, EncodedStrings.lookup(-1452428203239761897L));
    this.strings.put(StringKey.KEY_05, EncodedStrings.lookup(-1452428297729042409L));
    this.strings.put(StringKey.KEY_06, EncodedStrings.lookup(-1452428314908911593L));
    this.strings.put(StringKey.KEY_07, EncodedStrings.lookup(-1452426472367941609L));
    this.strings.put(StringKey.KEY_08, EncodedStrings.lookup(-1452426493842778089L));
    this.strings.put(StringKey.KEY_09, EncodedStrings.lookup(-1452426291979315177L));
    this.strings.put(StringKey.KEY_10, EncodedStrings.lookup(-1452426330634020841L));
    this.strings.put(StringKey.KEY_11, EncodedStrings.lookup(-1452426322044086249L));
    this.strings.put(StringKey.KEY_12, EncodedStrings.lookup(-1452426399353497577L));
    this.strings.put(StringKey.KEY_13, EncodedStrings.lookup(-1452426390763562985L));
    this.strings.put(StringKey.KEY_14, EncodedStrings.lookup(-1452426687116306409L));
    this.strings.put(StringKey.KEY_15, EncodedStrings.lookup(-1452426747245848553L));
    this.strings.put(StringKey.KEY_16, EncodedStrings.lookup(-1452426773015652329L));
    this.strings.put(StringKey.KEY_17, EncodedStrings.lookup(-1452426588332058601L));
    this.strings.put(StringKey.KEY_18, EncodedStrings.lookup(-1452426661346502633L));
    this.strings.put(StringKey.KEY_19, EncodedStrings.lookup(-1452427000648919017L));
    this.strings.put(StringKey.KEY_20, EncodedStrings.lookup(-1452427039303624681L));
    // KEY_23 is put before KEY_21 and KEY_22, but the table still covers KEY_01 to KEY_23 with
    // each key once.
    this.strings.put(StringKey.KEY_23, EncodedStrings.lookup(-1452427095138199529L));
    this.strings.put(StringKey.KEY_21, EncodedStrings.lookup(-1452426828850227177L));
    this.strings.put(StringKey.KEY_22, EncodedStrings.lookup(-1452426888979769321L));
  }
}
