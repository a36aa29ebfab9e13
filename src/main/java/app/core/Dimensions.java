package app.core;

/** Layout arithmetic of the game boards. */
public final class Dimensions {

    /** value * times / parts + offset. */
    public static int scaleAndOffset(int value, int times, int parts, int offset) {
        return value * times / parts + offset;
    }
}
