/*
 * Wraps a no-argument block so it can be passed to AdSession.setCallback; invoking the wrapper
 * runs the block and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForwardingCallback extends Lambda implements Function0 {
    public final Function0 callback;

    public ForwardingCallback(Function0 callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
