/*
 * Domain exception for quiz rules that carries only a message for DomainException.
 */
package app.core;

public final class QuizError
extends DomainException {
   public QuizError(String string) {
      super(string);
   }
}
