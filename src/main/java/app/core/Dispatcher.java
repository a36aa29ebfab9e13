/*
 * Contract for coroutine-style dispatch of a query to a response.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface Dispatcher {

    Object dispatch(Query query, Continuation<? super Response<?>> cont);
}
