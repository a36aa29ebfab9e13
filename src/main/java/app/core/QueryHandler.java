package app.core;

/**
 * Handles requests of the type getType reports; the result holder goes through cont.
 */
public interface QueryHandler<Type extends Request> {

    TypeToken<? extends Type> getType();

    Object handle(Type request, Continuation<? super ResponseHolder<?>> cont);
}
