package app.core;

import java.util.Map;

public abstract class StringTable2 {

  /**
   * Each subclass fills this once in its constructor; the version tells the tables apart.
   */
  public final Map<Enum<?>, String> strings;
  public final long version;

  public StringTable2(final long version) {

    this.version = version;
    this.strings = new UniqueMap<Enum<?>, String>();
  }
}
