/*
 * Unchecked domain exception that carries only the message it is given.
 */
package app.core;

public final class ConcurrencyException  extends DomainException {

    public ConcurrencyException(String errorMsg) {
        super(errorMsg);
    }
}
