package app.core;

/**
 * Defines actions available from GameSettings UI components.
 */
public interface GameSettingsActions {
    /**
     * GameSettingsViewModel posts CREATED, UPDATED and ERROR for these three.
     */
    void onRetry2();
    void onClose();
    void onDismiss2();
}
