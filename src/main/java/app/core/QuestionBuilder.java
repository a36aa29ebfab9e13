/*
 * Turns quiz tiles into Quiz aggregates by running a QuestionGenerator into a QuestionCollector
 * and converting its failures into domain exceptions; subclasses override createQuiz.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;

public class QuestionBuilder {
    public final String label;

    public QuestionBuilder() {
        this.label = Reflection.getOrCreateKotlinClass(QuestionBuilder.class).getSimpleName();
    }

    public final List<Question> generateQuestions(int count, int maxRow, long seed, int difficulty) {
        List<Question> questions = new ArrayList<>();
        QuestionCallback callback = new QuestionCollector(questions);
        try {
            // The generator's constructor throws IllegalArgumentException when count / maxRow
            // exceeds 15, rethrown here as InvalidQuizParameterException; maxRow 0 still surfaces
            // as ArithmeticException.
            new QuestionGenerator(count, maxRow, difficulty, callback).generate(seed);
        } catch (IllegalArgumentException e) {
            throw new InvalidQuizParameterException(e.getMessage());
        }

        // The generator can stop early after too many rejected draws.
        if (questions.size() < count) {
            throw new NotEnoughQuestionsException("question count is lower than expected.");
        } else {
            return questions;
        }
    }

    public Quiz createQuiz(QuizTile tile, QuizType type) {
        // count and maxRow both take tile.maxRow; tile.type.level fills the seed slot, which
        // generate reads as a level, and tile.row picks the difficulty row.
        List<Question> questions = this.generateQuestions(tile.maxRow, tile.maxRow, tile.type.level, tile.row);
        return new Quiz(new Id(), questions, type);
    }
}
