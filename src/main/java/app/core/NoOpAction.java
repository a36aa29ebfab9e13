package app.core;

/**
 * Action whose run does nothing.
 */
public final class NoOpAction implements Action {

    public final String typeName = TypeTokens.of(NoOpAction.class).getSimpleName();

    @Override public void run() {
    }
}
