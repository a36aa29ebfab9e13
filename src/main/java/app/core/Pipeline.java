/*
 * Contract for coroutine-style processing of a request into a response.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface Pipeline<TypeResponse> {

    Object process(Request request, Continuation<? super Response<? extends TypeResponse>> cont);
}
