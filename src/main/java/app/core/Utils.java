package app.core;

import kotlin.random.Random;

/**
 * getValue() is the delay, in milliseconds, before a failed ads check takes effect: random
 * between 1 and 5 seconds, so the failure does not point at the check.
 */
public final class Utils {

  public static final Utils INSTANCE = new Utils();

  private Utils() {
  }

  public long getValue() {
    return Random.Default.nextLong(1000L, 5000L);
  }
}
