package app.core;

import kotlin.reflect.KClass;

/**
 * Base for request handlers keyed by getType, with success and failure callbacks.
 */
public abstract class Handler2<Type extends Request> {

    public final String typeName = TypeTokens.of(Handler2.class).getSimpleName();

    public abstract KClass<? extends Type> getType();

    abstract public void onSuccess(Response<?> ts);

    abstract public void onFailure(Response<?> errors);
}
