/*
 * Contract for a coroutine-style handler of one request class, which reports that class so
 * HandlerRegistry can key on it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

public interface QueryHandler<Type extends Request> {

    KClass<? extends Type> getType();

    Object handle(Type request, Continuation<? super ResponseHolder<?>> cont);
}
