package app.core;

/**
 * Table of language 26. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable26 extends LocaleTable {

    public LocaleTable26() {

        super(26);
    }
}
