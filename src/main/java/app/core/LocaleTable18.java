package app.core;

/**
 * Table of language 18. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable18 extends LocaleTable {

    public LocaleTable18() {

        super(18);
    }
}
