package app.core;

/**
 * Base of the tables of the 21 languages whose strings the code does not hold (LocaleTable2 to
 * LocaleTable27 without 8, 13, 15, 16 and 17; the six others are StringTable1, 8, 13, 15, 16 and
 * 17). It is the plainest form that lets such a language be chosen and read: its own id, with the
 * entries of StringTable1.
 */
public abstract class LocaleTable extends StringTableBase {

    public LocaleTable(final long id) {

        super(id);
        this.strings.putAll(new StringTable1().strings);
    }
}
