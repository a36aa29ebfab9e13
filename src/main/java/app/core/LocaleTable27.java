package app.core;

/**
 * Table of language 27. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable27 extends LocaleTable {

    public LocaleTable27() {

        super(27);
    }
}
