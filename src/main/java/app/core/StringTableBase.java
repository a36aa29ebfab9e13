/*
 * Holds a numeric version and a map from enum keys to strings that subclasses fill in their
 * constructors.
 */
package app.core;

import java.util.Map;

public abstract class StringTableBase {

  public final Map<Enum<?>, String> strings;
  public final long version;

  public StringTableBase(final long version) {

    this.version = version;
    this.strings = new UniqueMap<Enum<?>, String>();
  }
}
