package app.core;

/**
 * Table of language 5. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable5 extends LocaleTable {

    public LocaleTable5() {

        super(5);
    }
}
