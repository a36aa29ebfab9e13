/*
 * Event for a QuizState2 that copies its id, quiz id, type, position and both counters into
 * metadata at construction. enabled is not copied, and later changes to the state's counters do
 * not reach the event.
 */
package app.core;

public final class QuizStateAttributes
extends DomainEvent<Id, QuizState2> {
   public QuizStateAttributes(QuizState2 quizState2, Id id) {
      super(quizState2, id);
      this.metadata.put("id", quizState2.stateId);
      this.metadata.put("quizId", quizState2.quizId);
      this.metadata.put("type", quizState2.questionType);
      this.metadata.put("position", quizState2.position);
      this.metadata.put("correctAnswerCount", quizState2.correctCount);
      this.metadata.put("wrongAnswerCount", quizState2.wrongCount);
   }
}
