/*
 * Domain exception for quiz fetch failures that forwards its message to DomainException.
 */
package app.core;

public final class QuizFetchException extends DomainException {
    public QuizFetchException(String str) {
        super(str);
    }
}
