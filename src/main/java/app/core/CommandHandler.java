/*
 * Contract for a coroutine-style handler of one query class, reporting that class so a registry
 * can key on it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

public interface CommandHandler<Type extends Query> {

    KClass<? extends Type> getType();

    Object handle(Type command, Continuation<? super ResponseHolder<?>> cont);
}
