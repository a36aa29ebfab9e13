/*
 * Unchecked domain exception whose message is the rejected id text.
 */
package app.core;

public final class InvalidIdException  extends DomainException {

    public InvalidIdException(String uuid) {
        super(uuid);
    }
}
