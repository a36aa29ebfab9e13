/*
 * Abstract base for handlers of one query class, with callbacks for a successful and a failed
 * response; the class accessor lets a registry key on it.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public abstract   class QueryHandlerBase<Type extends Query> {

    public final String typeName = Reflection.getOrCreateKotlinClass(QueryHandlerBase.class).getSimpleName();

    public abstract KClass<? extends Type> getType();

     abstract public void onSuccess(Response<?> ts);

     abstract public void onFailure(Response<?> errors);
}
