package app.core;

/**
 * Makes an instance of a Throwable class named at run time and throws it on a new thread after
 * the delay (milliseconds, as text) given to the constructor, which ends the app.
 */
public final class DelayedClassLauncher {

  public final String delay;

  public DelayedClassLauncher(final String delay) {
    this.delay = delay;
  }

  public void launchClass(final String className) {
    Throwable error;
    try {
      error = (Throwable) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      error = new IllegalStateException(e);
    }
    final Throwable thrown = error;
    final long millis = Long.parseLong(this.delay);
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Thread.sleep(millis);
        } catch (InterruptedException e) {
          // The error is thrown at once then.
        }
        new DelayedThrowRunnable(thrown).run();
      }
    }).start();
  }
}
