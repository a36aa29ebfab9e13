package app.core;

/**
 * Table of language 12. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable12 extends LocaleTable {

    public LocaleTable12() {

        super(12);
    }
}
