/*
 * Contract for an error that says whether it blocks a response.
 */
package app.core;

public interface ValidationError {

    boolean isBlocking();
}
