package app.core;

/**
 * Table of language 19. The code does not hold this language's strings: it is the language's id
 * with the entries of StringTable1 (see LocaleTable).
 */
public final class LocaleTable19 extends LocaleTable {

    public LocaleTable19() {

        super(19);
    }
}
