/*
 * Unchecked domain exception that just passes its message to the base class.
 */
package app.core;

public final class NotFoundException extends DomainException {

    public NotFoundException(String errorMsg) {
        super(errorMsg);
    }
}
