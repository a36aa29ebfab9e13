/*
 * Maps a QuizType to its stored number and back, matching the number against every constant's
 * value.
 */
package app.core;

/** Stores a {@link QuizType} as its value. */
public final class QuizTypeConverter {

    public long asLong(QuizType type) {
        return type.value;
    }

    public QuizType asQuizType(long value) {
        for (QuizType type : QuizType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        // A number that matches no constant, such as 0 or 7, fails here.
        throw new IllegalArgumentException("no quiz type for value " + value);
    }
}
