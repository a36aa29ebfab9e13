package app.core;

public final class ForwardingCallback extends LambdaBase implements ResultCallback {
    public final ResultCallback callback;

    public ForwardingCallback(ResultCallback callback) {
        super(0);
        this.callback = callback;
    }

    /**
     * The wrapped callback's result is discarded; Payload is always returned.
     */
    @Override
    public Object invoke() {
        callback.invoke();
        return Payload.INSTANCE;
    }
}
