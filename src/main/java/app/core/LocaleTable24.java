package app.core;

/**
 * Table of language 24. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable24 extends LocaleTable {

    public LocaleTable24() {

        super(24);
    }
}
