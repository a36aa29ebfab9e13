/*
 * Pipeline stage that rewrites a request with the transformer registered for its runtime class and
 * then passes the result to the next stage. A request whose class has no transformer goes on
 * unchanged. If the transformer throws ValidationFailedException, the chain stops and a response
 * with the request's id and the exception's errors is returned.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

public final class ConvertingPipeline implements Pipeline<Object> {

    public final Pipeline<?> next;

    public final ConverterRegistry registry;

    public final String typeName;

    public ConvertingPipeline(Pipeline<?> next, ConverterRegistry registry) {
        this.next = next;
        this.registry = registry;
        this.typeName = Reflection.getOrCreateKotlinClass(ConvertingPipeline.class).getSimpleName();
    }

    @Override
    public Object process(Request request, Continuation<? super Response<?>> cont) {
        Request converted = request;
        try {
            // The lookup uses the exact runtime class, so a subclass of a registered request type
            // finds no transformer.
            final Transformer<Request, Request> transformer = registry.converters.get(Reflection.getOrCreateKotlinClass(request.getClass()));
            if (transformer != null) {
                converted = transformer.transform(request);
            }
        } catch (ValidationFailedException exception) {
            Response<Request> response = new SuccessResponse<>(request.getId());
            response.errors.addAll(exception.errors);
            return response;
        }
        return next.process(converted, cont);
    }
}
