/*
 * Builds quizzes from a tile with the operation level fixed, keeping question count and range tied
 * to tile.maxRow.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Reflection;

/**
 * Ignores tile.type; the level comes from Operation.MIX.level, and difficulty from tile.row.
 */
public final class SingleTypeQuizBuilder extends QuestionBuilder {
    public final String label3;

    public SingleTypeQuizBuilder() {
        this.label3 = Reflection.getOrCreateKotlinClass(SingleTypeQuizBuilder.class).getSimpleName();
    }

    @Override
    public Quiz createQuiz(QuizTile tile, QuizType type) {
        // Operation.MIX.level fills the seed slot, which generate reads as the level; a value of 0
        // would make the generator rotate through levels 1 to 4.
        List<Question> uniqueQuestions = this.generateQuestions(tile.maxRow, tile.maxRow, Operation.MIX.level, tile.row);
        return new Quiz(new Id(), uniqueQuestions, type);
    }
}
