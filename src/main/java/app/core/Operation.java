package app.core;

/**
 * The operators of a {@link BinaryExpression}. {@code value} is the code stored and sent for an
 * operation ({@link #fromCode}); {@code level} is the question generator's level, where MIX (level 0)
 * stands for every level in turn.
 */
public enum Operation {
    ADDITION(1, 1, "+"),
    SUBTRACTION(2, 2, "-"),
    MULTIPLY(3, 3, "×"),
    DIVISION(4, 4, "÷"),
    MIX(5, 0, "?"),
    POW(6, -1, "^"),
    SQUARE_ROOT(7, -1, "√");

    public final long value;
    public final long level;
    private final String symbol;

    Operation(long value, long level, String symbol) {
        this.value = value;
        this.level = level;
        this.symbol = symbol;
    }

    public String symbol() {
        return symbol;
    }

    /** The operation of the given generator level. */
    public Operation forLevel(long level) {
        for (Operation operation : values()) {
            if (operation.level == level) {
                return operation;
            }
        }
        throw new IllegalArgumentException("no operation for level " + level);
    }

    public static Operation fromCode(long code) {
        for (Operation operation : values()) {
            if (operation.value == code) {
                return operation;
            }
        }
        throw new IllegalArgumentException("no operation for code " + code);
    }
}
