package app.core;

/**
 * Handles commands of the type getType reports; the result holder goes through cont.
 */
public interface CommandHandler<Type extends Query> {

    TypeToken<? extends Type> getType();

    Object handle(Type command, Continuation<? super ResponseHolder<?>> cont);
}
