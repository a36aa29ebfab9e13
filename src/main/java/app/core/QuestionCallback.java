package app.core;

import java.util.List;

/** Receives each question the generator accepts: its solution and its answer choices. */
public interface QuestionCallback {
    void accept(BinaryExpression solution, List<Constant> choices);
}
