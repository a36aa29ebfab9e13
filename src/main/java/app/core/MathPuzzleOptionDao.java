package app.core;

/**
 * Implemented by MathPuzzleOptionDaoImpl. The interface itself declares no methods.
 */
public interface MathPuzzleOptionDao {
}
