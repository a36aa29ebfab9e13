package app.core;

/**
 * Table of language 11. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable11 extends LocaleTable {

    public LocaleTable11() {

        super(11);
    }
}
