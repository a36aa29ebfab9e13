/*
 * Unchecked domain exception that just passes its message to the base class.
 */
package app.core;

public final class ConflictException extends DomainException {

    public ConflictException(String errorMsg) {
        super(errorMsg);
    }
}
