/*
 * Domain exception that passes only a message to DomainException.
 */
package app.core;

public final class QuizFormatException extends DomainException {
    public QuizFormatException(String message) {
        super(message);
    }
}
