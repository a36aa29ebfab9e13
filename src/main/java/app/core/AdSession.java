/*
 * Declares the operations of a serializable ad session: loading, checking load state, showing,
 * dismissing, destroying, and setting a no-argument callback.
 */
package app.core;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AdSession implements Serializable {
  public abstract void load();
  public abstract boolean isLoaded();
  public abstract void show();
  public abstract void dismiss();
  public abstract void destroy();
  public abstract void setCallback(final Function0<Unit> callback);
}
