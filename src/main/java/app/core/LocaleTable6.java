package app.core;

/**
 * Table of language 6. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable6 extends LocaleTable {

    public LocaleTable6() {

        super(6);
    }
}
