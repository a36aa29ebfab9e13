/*
 * Evaluates a tree of Evaluable nodes, where an operator combines its evaluated children and a
 * null operator passes the left child through. describe renders the same shape as text, and each
 * evaluate call recurses into both children.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

/** Describes an binary expression, within an arguments and {@link Operation}. */
public final class BinaryExpression implements Evaluable {

    /** The left argument of the expression. */
    public final Evaluable left;

    /** The {@link Operation} of the expression; maybe null. */
    public Operation operator;

    /** The right argument of the expression; maybe null. */
    public Evaluable right;

    public final String simpleName;

    public BinaryExpression(Evaluable left, Operation operator, Evaluable right) {
        this.left = left;
        this.operator = operator;
        this.right = right;
        this.simpleName = Reflection.getOrCreateKotlinClass(BinaryExpression.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /** Evaluates the expression through a {@link Constant} holding its result. */
    @Override
    public double evaluate() {
        var op = operator;
        var left = this.left;
        var right = this.right;
        // A null operator short-circuits to the left child, and right is never read. Every
        // two-argument case calls right.evaluate(), so right must be non-null there.
        var eval = op == null ? left : switch (op) {
            case ADDITION -> new Constant(left.evaluate() + right.evaluate());
            case MIX -> throw new IllegalArgumentException("Mix operation can not be used in an expression.");
            case DIVISION -> new Constant(left.evaluate() / right.evaluate());
            case MULTIPLY -> new Constant(left.evaluate() * right.evaluate());
            case POW -> new Constant(Math.pow(left.evaluate(), right.evaluate()));
            case SQUARE_ROOT -> {
                // Square root is unary and any non-null right is rejected, so build it as (x,
                // SQUARE_ROOT, null); for x = 9 the result is 3.0.
                if (right != null) throw new IllegalArgumentException("SquareRoot takes only one argument.");
                yield new Constant(Math.sqrt(left.evaluate()));
            }
            case SUBTRACTION -> new Constant(left.evaluate() - right.evaluate());
            default -> throw new NoWhenBranchMatchedException();
        };
        // The result is wrapped in a Constant and immediately unwrapped, so the computed double is
        // returned; for example, 2 POW 3 gives Math.pow(2, 3) = 8.0.
        return eval.evaluate();
    }

    /**
     * Uses each part's string form: left alone when operator is null, operator(left) when right is
     * null, otherwise left, operator and right separated by spaces.
     */
    public final String describe() {
        var op = operator;
        var left = this.left;
        var right = this.right;
        if (op == null) return String.valueOf(left);
        else if (right == null) return op + "(" + left + ")";
        else return left + " " + op + " " + right;
    }
}
