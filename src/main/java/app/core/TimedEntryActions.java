package app.core;

/**
 * Defines actions available from TimedEntry UI components.
 */
public interface TimedEntryActions {
    /**
     * TimedEntryViewModel posts CREATED, ERROR and UPDATED for these three.
     */
    void onEdit();
    void onAccept();
    void onCancel();
}
