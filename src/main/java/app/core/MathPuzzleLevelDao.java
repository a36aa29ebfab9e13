package app.core;

/**
 * Implemented by MathPuzzleLevelDaoImpl. The interface itself declares no methods.
 */
public interface MathPuzzleLevelDao {
}
