package app.core;

/**
 * QuizStateDaoImpl implements this type; it declares no methods itself.
 */
public interface QuizStateDao {
    
}
