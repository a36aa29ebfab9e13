package app.core;

/**
 * Table of language 3. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable3 extends LocaleTable {

    public LocaleTable3() {

        super(3);
    }
}
