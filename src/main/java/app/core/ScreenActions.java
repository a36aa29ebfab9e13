package app.core;

/**
 * Defines actions available from Screen UI components.
 */
public interface ScreenActions {
    /**
     * ScreenViewModel posts ERROR for confirm, CREATED for reset and UPDATED for cancel.
     */
    void confirm();
    void reset();
    void cancel();
}
