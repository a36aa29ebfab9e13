/*
 * Domain event for a Quiz keyed by Id. It also records the quiz id and the quiz itself under the
 * metadata keys "id" and "quiz".
 */
package app.core;

public final class QuizDetailBody extends DomainEvent<Id, Quiz> {
    public QuizDetailBody(Quiz quiz, Id id) {
        super(quiz, id);
        metadata.put("id", quiz.quizId);
        metadata.put("quiz", quiz);
    }
}
