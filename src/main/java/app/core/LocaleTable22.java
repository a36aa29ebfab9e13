package app.core;

/**
 * Table of language 22. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable22 extends LocaleTable {

    public LocaleTable22() {

        super(22);
    }
}
