package app.core;

/**
 * Table of language 20. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable20 extends LocaleTable {

    public LocaleTable20() {

        super(20);
    }
}
