/*
 * Callback that receives each generated question from QuestionGenerator and appends it to a list
 * owned by the caller.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class QuestionCollector implements QuestionCallback {
    public final List questions;

    public QuestionCollector(List questions) {
        this.questions = questions;
    }

    @Override
    public void accept(BinaryExpression result, List<Constant> choices) {
        // Shuffles in place, so the operands no longer sit in the first two choice slots.
        Collections.shuffle(choices);
        questions.add(new Question(result, choices));
    }
}
