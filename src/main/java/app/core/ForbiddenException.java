/*
 * Unchecked domain exception that carries only the message it is given.
 */
package app.core;

public final class ForbiddenException extends DomainException {

    public ForbiddenException(String errorMsg) {
        super(errorMsg);
    }
}
