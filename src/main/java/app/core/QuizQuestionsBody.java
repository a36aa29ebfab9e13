/*
 * Domain event for a Quiz keyed by Id that records the quiz id and its questions under the
 * metadata keys "id" and "questions".
 */
package app.core;

public final class QuizQuestionsBody extends DomainEvent<Id, Quiz> {
    public QuizQuestionsBody(Quiz quiz, Id id) {
        super(quiz, id);
        metadata.put("id", quiz.quizId);
        metadata.put("questions", quiz.questions);
    }
}
