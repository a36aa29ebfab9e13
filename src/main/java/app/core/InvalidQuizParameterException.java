/*
 * Domain exception that QuestionBuilder throws when the generator rejects its parameters.
 */
package app.core;

public final class InvalidQuizParameterException extends DomainException {
    public InvalidQuizParameterException(String message) {
        super(message);
    }
}
