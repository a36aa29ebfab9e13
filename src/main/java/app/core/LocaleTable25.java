package app.core;

/**
 * Table of language 25. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable25 extends LocaleTable {

    public LocaleTable25() {

        super(25);
    }
}
