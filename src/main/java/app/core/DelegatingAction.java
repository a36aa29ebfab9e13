/*
 * Action that runs the wrapped action each time it is itself run.
 */
package app.core;

public final class DelegatingAction implements Action {

    public final Action action;

    public DelegatingAction(Action action) {
        this.action = action;
    }

    @Override public void run() {
        action.run();
    }
}
