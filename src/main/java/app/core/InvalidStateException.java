/*
 * Unchecked domain exception that carries only the message it is given.
 */
package app.core;

public final class InvalidStateException  extends DomainException {

    public InvalidStateException(String errorMsg) {
        super(errorMsg);
    }
}
