package app.core;

/**
 * Table of language 9. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable9 extends LocaleTable {

    public LocaleTable9() {

        super(9);
    }
}
