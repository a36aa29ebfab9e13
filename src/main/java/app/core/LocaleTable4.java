package app.core;

/**
 * Table of language 4. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable4 extends LocaleTable {

    public LocaleTable4() {

        super(4);
    }
}
