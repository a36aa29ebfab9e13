package app.core;

/**
 * Table of language 2. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable2 extends LocaleTable {

    public LocaleTable2() {

        super(2);
    }
}
