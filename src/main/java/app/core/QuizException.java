/*
 * Domain exception that passes only a message to DomainException.
 */
package app.core;

public final class QuizException extends DomainException {
    public QuizException(String message) {
        super(message);
    }
}
