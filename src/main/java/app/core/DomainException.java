/*
 * Unchecked base exception for domain errors; it carries only a message.
 */
package app.core;

public class DomainException extends RuntimeException {

    public DomainException(String message) {
        super(message);
    }
}
