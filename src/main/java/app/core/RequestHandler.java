/*
 * Abstract base for handlers of one request class, with callbacks for a successful and a failed
 * response; the class accessor lets a registry key on it.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public abstract class RequestHandler<Type extends Request> {

    public final String typeName = Reflection.getOrCreateKotlinClass(RequestHandler.class).getSimpleName();

    public abstract KClass<? extends Type> getType();

    abstract public void onSuccess(Response<?> ts);

    abstract public void onFailure(Response<?> errors);
}
