package app.core;

/**
 * Table of language 23. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable23 extends LocaleTable {

    public LocaleTable23() {

        super(23);
    }
}
