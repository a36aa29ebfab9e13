package app.core;

/**
 * Base for query handlers keyed by getType, with success and failure callbacks.
 */
public abstract   class QueryHandlerBase<Type extends Query> {

    public final String typeName = ((ClassTypeToken) TypeTokens.of(QueryHandlerBase.class)).getSimpleName();

    public abstract TypeToken<? extends Type> getType();

     abstract public void onSuccess(Response<?> ts);

     abstract public void onFailure(Response<?> errors);
}
