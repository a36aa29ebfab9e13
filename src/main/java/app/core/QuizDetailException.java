/*
 * Domain exception for quiz detail failures that passes its message unchanged to DomainException.
 */
package app.core;

public final class QuizDetailException extends DomainException {
    public QuizDetailException(String str) {
        super(str);
    }
}
