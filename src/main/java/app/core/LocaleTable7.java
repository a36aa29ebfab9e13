package app.core;

/**
 * Table of language 7. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable7 extends LocaleTable {

    public LocaleTable7() {

        super(7);
    }
}
