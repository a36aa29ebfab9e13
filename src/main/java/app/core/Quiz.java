/*
 * Aggregate root holding an ordered question list and a quiz type, plus two lazily built option
 * lists: numeric answer choices for MULTIPLE_CHOICE quizzes and operator choices for
 * OPERATOR_CHOICE quizzes. Each supplier checks the type when first evaluated and throws
 * QuizDetailException for any other type, so reading the wrong lazy value fails instead of
 * yielding an empty list. The constructor rejects an empty question list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class Quiz extends AggregateRoot<Id> {
    public final Id quizId;
    public final List<Question> questions;
    public final QuizType type;
    public final Lazy answers;
    public final Lazy operations;
    public final String name;
    public final String title;

    /**
     * The lazies are created before the empty check but run only when first read, so a rejected
     * construction never computes them.
     */
    public Quiz(Id quizId, List<Question> questions, QuizType type) {
        this.quizId = quizId;
        this.questions = questions;
        this.type = type;

        this.name = Reflection.getOrCreateKotlinClass(Quiz.class).getSimpleName();
        this.title = "Quiz";

        // LazyKt.lazy defaults to synchronized mode, so a successful result, random picks
        // included, is computed once and cached for this quiz.
        answers = LazyKt.lazy(new AnswerSupplier());
        operations = LazyKt.lazy(new OperationSupplier());

        if (questions.isEmpty()) {
            throw new NotEnoughQuestionsException("No question provided");
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public Id getId() {
        return this.quizId;
    }

    /**
     * Returns the constant title, not the class name held in name.
     */
    @Override
    public String getTypeName() {
        return title;
    }

    /**
     * Valid only for MULTIPLE_CHOICE quizzes. Yields each question's integer answer plus two extra values,
     * as shuffled Constants.
     */
    private final class AnswerSupplier extends Lambda<Object> implements Function0<Object> {

        @Override
        public Object invoke() {

            if (type != QuizType.MULTIPLE_CHOICE) {
                throw new QuizDetailException("This quiz type can not have answers");
            }

            List<Question> quizQuestions = Quiz.this.questions;
            List opened = new ArrayList();

            for (Question question : quizQuestions) {
                // The cast to int drops any fraction toward zero, e.g. 7.5 becomes 7.
                opened.add(Integer.valueOf((int) question.solution.evaluate()));
            }

            // Sorting makes the first and last entries the smallest and largest answers, which
            // bound the random draws below.
            if (opened.size() > 1) {
                Collections.sort(opened);
            }

            List allAnswers = new ArrayList();
            // With answers {3, 8}, count is 4 and the bounds are 2 and 9.
            int count = opened.size() * 2;
            int first = ((Number) CollectionsKt.first(opened)).intValue() - 1;
            int last = ((Number) CollectionsKt.last(opened)).intValue() + 1;

            int i = 0;
            if (count >= 0) {
                // The break comes before ++i, so the loop runs count + 1 times and adds two values
                // per pass: two answers give 5 passes and 10 values.
                do {
                    Random source = Random.Default;
                    // Kotlin nextInt(from, until) excludes until, so a lies between first and last
                    // - 1. The range for b is empty, and nextInt throws IllegalArgumentException,
                    // when 2a <= first - last; that needs a negative a, which is possible only
                    // when some answer is 0 or below.
                    int a = source.nextInt(first, last);
                    int b = source.nextInt(first - a, last + a);

                    allAnswers.add(a);
                    allAnswers.add(b);

                    if (i == count) {
                        break;
                    }

                    ++i;
                } while (true);
            }

            List answers = new ArrayList();
            List positiveAnswers = new ArrayList();

            for (Object element : allAnswers) {
                if (((Number) element).intValue() > 0) {
                    positiveAnswers.add(element);
                }
            }

            List wrongAnswers = new ArrayList();

            // Draws equal to a correct answer are removed; repeated wrong values are kept, so the
            // two extras may be equal.
            for (Object element : positiveAnswers) {
                if (!opened.contains(((Number) element).intValue())) {
                    wrongAnswers.add(element);
                }
            }

            answers.addAll(CollectionsKt.toList(wrongAnswers));
            // padWithItems trims the wrong values to the first two, or, if fewer than two
            // survived, tops them up from the unfiltered draws, which may be zero, negative or
            // correct. There are always at least six draws, so topping up cannot run short, and
            // the result holds questions.size() + 2 values.
            opened.addAll(ListPadder.padWithItems(answers, 2, allAnswers));

            List constants = new ArrayList();

            for (Number number : (List<Number>) opened) {
                int value = number.intValue();
                constants.add(new Constant(Integer.valueOf(value)));
            }

            // Shuffling breaks up the sorted correct answers that precede the two extras.
            Collections.shuffle(constants);
            return constants;
        }

        AnswerSupplier() {
            super(0);
        }
    }

    /**
     * Valid only for OPERATOR_CHOICE quizzes. Yields each question's operator, followed by three of the
     * four operations in shuffled order.
     */
    private final class OperationSupplier extends Lambda<Object> implements Function0<Object> {

        @Override
        public Object invoke() {
            if (type != QuizType.OPERATOR_CHOICE) {
                throw new QuizDetailException("This quiz type can not have operations");
            }

            List<Question> quizQuestions = Quiz.this.questions;
            List result = new ArrayList();

            for (Question question : quizQuestions) {
                // Collects one operator per question, in question order, ahead of the extras.
                Operation operator = question.solution.operator;
                result.add(operator);
            }

            List allOperations = new ArrayList();
            allOperations.add(Operation.ADDITION);
            allOperations.add(Operation.SUBTRACTION);
            allOperations.add(Operation.MULTIPLY);
            allOperations.add(Operation.DIVISION);

            List operations = allOperations;
            // Shuffling the fresh four-item list decides which operation is left out; the appended
            // three may repeat operators already in the list.
            Collections.shuffle(operations);

            int i = 0;

            // i++ compares the old value, so the body runs for i = 0, 1 and 2, leaving
            // questions.size() + 3 entries.
            do {
                Operation op = (Operation) operations.get(i);
                result.add(op);
            } while (i++ != 2);

            return result;
        }

        OperationSupplier() {
            super(0);
        }
    }
}
