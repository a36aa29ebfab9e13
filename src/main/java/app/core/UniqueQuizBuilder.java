/*
 * Builds a quiz from two independent generator runs, keeping the first question for each distinct
 * result value and then topping the list up from the second run so the quiz has exactly
 * tile.maxRow questions. Either run can itself throw NotEnoughQuestionsException or
 * InvalidQuizParameterException before any filtering happens.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;

public final class UniqueQuizBuilder extends QuestionBuilder {
    public final String label2;

    public UniqueQuizBuilder() {
        this.label2 = Reflection.getOrCreateKotlinClass(UniqueQuizBuilder.class).getSimpleName();
    }

    @Override
    public Quiz createQuiz(QuizTile tile, QuizType type) {
        List uniqueQuestions = new ArrayList();
        List<Question> firstGeneration = this.generateQuestions(tile.maxRow, tile.maxRow, tile.type.level, tile.row);
        // A second run on the same builder uses a fresh generator, so its operand pairs can repeat
        // those of the first run.
        List secondGeneration = this.generateQuestions(tile.maxRow, tile.maxRow, tile.type.level, tile.row);
        List questions = new ArrayList();
        questions.addAll(firstGeneration);
        questions.addAll(secondGeneration);

        // Keep only the first question for each distinct result value
        List seenValues = new ArrayList();
        for (Question question : (List<Question>) questions) {
            double value = question.solution.evaluate();
            // Boxed doubles are compared with Double.equals, so 6.0 from two different expressions
            // counts as one result.
            if (!seenValues.contains(value)) {
                seenValues.add(Double.valueOf(value));
                uniqueQuestions.add(question);
            }
        }

        List distinctQuestions = new ArrayList();
        distinctQuestions.addAll(uniqueQuestions);
        // Padding takes leading items of the second run, which may repeat results or questions
        // already kept. Example: maxRow 5 with 3 distinct results adds the second run's first 2; 7
        // distinct results are trimmed to the first 5.
        List paddedQuestions = ListPadder.padWithItems(distinctQuestions, tile.maxRow, secondGeneration);
        if (paddedQuestions.size() < tile.maxRow) {
            throw new NotEnoughQuestionsException("Provided questions are not enough for quiz");
        } else {
            return new Quiz(new Id(), paddedQuestions, type);
        }
    }
}
