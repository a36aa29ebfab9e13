package app.core;

/**
 * Implemented by MathPuzzleQuestionDaoImpl. The interface itself declares no methods.
 */
public interface MathPuzzleQuestionDao  {
}
