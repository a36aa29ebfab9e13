package app.core;

/**
 * Process-wide state of the integrity check in GameSettings2.applyRemoteConfig; 615 marks it as
 * done.
 */
public final class IntegrityCheck {

    public static long state;
}
