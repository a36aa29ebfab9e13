package app.core;

/** Every object that can be evaluated using {@link #evaluate()}. */
public interface Evaluable {

    /** Evaluates the current object to a {@code double} value. */
    double evaluate();
}
