package app.core;

import java.io.Serializable;

/**
 * Serializable, so subclasses must mark fields that cannot be serialized as transient.
 */
public abstract class AdSession implements Serializable {
  public abstract void load();
  public abstract boolean isLoaded();
  public abstract void show();
  public abstract void dismiss();
  public abstract void destroy();
  public abstract void setCallback(final ResultCallback<Payload> callback);
}
