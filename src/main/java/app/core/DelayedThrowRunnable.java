package app.core;

/**
 * Rethrows the given error on the thread that runs it.
 */
public final class DelayedThrowRunnable implements Runnable {
    public final Throwable error;

    public DelayedThrowRunnable(Throwable error) {
        this.error = error;
    }

    @Override
    public void run() {
        DelayedThrowRunnable.<RuntimeException>rethrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
