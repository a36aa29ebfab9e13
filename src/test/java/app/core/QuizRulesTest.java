/*
 * Plain JUnit tests, without an Android runner, of the quiz rules. They check how a
 * BinaryExpression evaluates for each Operation and what QuestionBuilder builds from the first
 * tiles of QuizTileGenerator.createTiles(4). They also check which quiz types carry an answers
 * list or an operations list. Each of these lists is read through getValue(), and reading the one
 * that does not belong to the quiz's type is expected to throw QuizDetailException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class QuizRulesTest {

    private static BinaryExpression expression(int left, Operation operation, int right) {
        return new BinaryExpression(new Constant(left), operation, new Constant(right));
    }

    @Test
    public void anExpressionEvaluatesByItsOperator() {
        // Results are doubles compared with a delta of 0, so they must be exact: 3 − 4 gives −1.0
        // and 12 / 4 gives 3.0. For MIX, evaluate is expected to throw IllegalArgumentException.
        assertEquals(7.0, expression(3, Operation.ADDITION, 4).evaluate(), 0.0);
        assertEquals(-1.0, expression(3, Operation.SUBTRACTION, 4).evaluate(), 0.0);
        assertEquals(12.0, expression(3, Operation.MULTIPLY, 4).evaluate(), 0.0);
        assertEquals(3.0, expression(12, Operation.DIVISION, 4).evaluate(), 0.0);
        assertThrows(IllegalArgumentException.class, () -> expression(1, Operation.MIX, 2).evaluate());
    }

    @Test
    public void aTileGivesAQuizOfItsRowCountWithTheTilesOperation() {
        // Only the first four tiles are checked. Each must give four questions that use the tile's
        // operation and have whole, non-negative results, so a division must come out even and a
        // subtraction must not go below zero.
        for (QuizTile tile : QuizTileGenerator.createTiles(4).subList(0, 4)) {
            Quiz quiz = new QuestionBuilder().createQuiz(tile, QuizType.BASIC);
            assertEquals(4, quiz.questions.size());
            for (Question question : quiz.questions) {
                assertEquals(tile.type, question.solution.operator);
                assertEquals(Math.rint(question.solution.evaluate()), question.solution.evaluate(), 0.0);
                assertTrue(question.solution.evaluate() >= 0);
            }
        }
    }

    @Test
    public void onlyAMultipleChoiceQuizHasAnswersAndTheyHoldEveryResult() {
        QuizTile tile = QuizTileGenerator.createTiles(4).get(2);
        Quiz quiz = new QuestionBuilder().createQuiz(tile, QuizType.MULTIPLE_CHOICE);
        List<Integer> answers = new ArrayList<>();
        // The answers value is untyped, so each element is cast to Constant and its number is read
        // as an int. Six answers must include every question's result, truncated to an int.
        for (Object answer : (List<?>) quiz.answers.getValue()) {
            answers.add(((Constant) answer).number.intValue());
        }
        assertEquals(6, answers.size());
        for (Question question : quiz.questions) {
            assertTrue(answers.contains((int) question.solution.evaluate()));
        }
        Quiz other = new QuestionBuilder().createQuiz(tile, QuizType.OPERATOR_CHOICE);
        assertThrows(QuizDetailException.class, () -> other.answers.getValue());
    }

    @Test
    public void onlyAnOperatorChoiceQuizHasOperationsWhichStartWithTheQuestionsOwn() {
        QuizTile tile = QuizTileGenerator.createTiles(4).get(1);
        Quiz quiz = new QuestionBuilder().createQuiz(tile, QuizType.OPERATOR_CHOICE);
        List<?> operations = (List<?>) quiz.operations.getValue();
        // The list must hold seven operations, and the first four must be the questions' operators
        // in question order. The remaining three are not checked.
        assertEquals(7, operations.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(quiz.questions.get(i).solution.operator, operations.get(i));
        }
        Quiz other = new QuestionBuilder().createQuiz(tile, QuizType.MULTIPLE_CHOICE);
        assertThrows(QuizDetailException.class, () -> other.operations.getValue());
    }
}
