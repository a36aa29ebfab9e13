package app.core;

/**
 * Supplies the label BaseActivity.getLabel returns; resolved from the DI container.
 */
public interface LabelSource {
    String getName();
}
