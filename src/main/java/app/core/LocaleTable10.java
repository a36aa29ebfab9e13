package app.core;

/**
 * Table of language 10. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable10 extends LocaleTable {

    public LocaleTable10() {

        super(10);
    }
}
