/*
 * Contract for anything that reports a name as a string.
 */
package app.core;

public interface Named {

    String getName();
}
