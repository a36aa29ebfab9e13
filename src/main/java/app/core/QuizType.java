package app.core;

/**
 * The kind of quiz, one per game. The screen, the handler that judges its answers, its level tiles
 * (LevelStateRepository.levelTiles) and its seeded level row use the same constant.
 * {@code value} is the number stored in the database.
 */
public enum QuizType {
    /** Keypad game (KeypadActivity, SubmitKeypadAnswerCommandHandler). */
    BASIC(1),
    /** Math puzzle (MathPuzzleActivity): its quiz has answers to choose from. */
    MULTIPLE_CHOICE(2),
    /** Match game (MatchGameActivity). */
    EXTENDED(3),
    /** Number game (NumberGameActivity). */
    EXTENDED_MIXED(4),
    /** Number puzzle (NumberPuzzleActivity, SubmitNumberPuzzleAnswerCommandHandler). */
    MIXED(5),
    /** Operation puzzle (OperationPuzzleActivity): its quiz has operations to choose from. */
    OPERATOR_CHOICE(6);

    public final long value;

    QuizType(long value) {
        this.value = value;
    }
}
