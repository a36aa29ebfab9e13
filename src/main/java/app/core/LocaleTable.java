package app.core;

/**
 * Table of a language whose strings the code does not hold (21 of the 27 ids in AppConfig.TASK_IDS
 * have no StringTableN). It is the plainest form that lets that language be chosen and read: its
 * own id, with the entries of StringTable1.
 */
public final class LocaleTable extends StringTable2 {

    public LocaleTable(final long id) {

        super(id);
        this.strings.putAll(new StringTable1().strings);
    }
}
