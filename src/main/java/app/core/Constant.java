package app.core;

import kotlin.jvm.internal.Reflection;

/** Fixed {@link Number}, which value is used as constant. */
public final class Constant implements Evaluable {

    /** The value passed on creation time. */
    public final Number number;

    public final String simpleName;

    /** Creates a new {@link Constant} with given {@link Number}. */
    public Constant(Number number) {
        this.number = number;
        this.simpleName = Reflection.getOrCreateKotlinClass(Constant.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /** Returns the value passed on creation time as {@code double}. */
    @Override
    public double evaluate() {
        // The number is converted to double, so large long values can lose precision; for example,
        // 2^53 + 1 reads as 2^53.
        return number.doubleValue();
    }
}
