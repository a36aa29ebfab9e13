/*
 * Domain exception thrown when too few questions are generated or supplied for a quiz.
 */
package app.core;

public final class NotEnoughQuestionsException extends DomainException {
    public NotEnoughQuestionsException(String message) {
        super(message);
    }
}
