/*
 * Action whose run does nothing, usable wherever an Action is required.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class NoOpAction implements Action {

    public final String typeName = Reflection.getOrCreateKotlinClass(NoOpAction.class).getSimpleName();

    @Override public void run() {
    }
}
