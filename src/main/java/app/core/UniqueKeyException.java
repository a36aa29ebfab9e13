/*
 * Unchecked exception that UniqueMap throws when a key is inserted a second time.
 */
package app.core;

public final class UniqueKeyException extends RuntimeException {

    public UniqueKeyException(String errorMessage) {
        super(errorMessage);
    }
}
