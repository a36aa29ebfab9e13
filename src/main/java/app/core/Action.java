/*
 * Defines a single operation with no arguments and no result, which implementations run.
 */
package app.core;

public interface Action {

    void run();
}
