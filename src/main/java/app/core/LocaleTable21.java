package app.core;

/**
 * Table of language 21. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable21 extends LocaleTable {

    public LocaleTable21() {

        super(21);
    }
}
