/*
 * Domain event for a Quiz aggregate that copies its id, type and question list into metadata.
 */
package app.core;

public final class QuizMap extends DomainEvent<Id, Quiz> {
    public QuizMap(Quiz aggregate, Id id) {
        super(aggregate, id);
        this.metadata.put("id", aggregate.quizId);
        this.metadata.put("type", aggregate.type);
        this.metadata.put("questions", aggregate.questions);
    }
}
