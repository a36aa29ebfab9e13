package app.core;

/**
 * Table of language 14. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable14 extends LocaleTable {

    public LocaleTable14() {

        super(14);
    }
}
