/*
 * Dispatcher stage that maps a query through the transformer that MapperRegistry holds for its
 * exact runtime class, then hands the mapped query to the next dispatcher. A query whose class is
 * unregistered passes through unchanged.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

public final class DispatchingPipeline implements Dispatcher {

    public final Dispatcher next;

    public final MapperRegistry registry;

    public final String typeName;

    public DispatchingPipeline(Dispatcher next, MapperRegistry registry) {
        this.next = next;
        this.registry = registry;
        this.typeName = Reflection.getOrCreateKotlinClass(DispatchingPipeline.class).getSimpleName();
    }

    @Override
    public Object dispatch(Query query, Continuation<? super Response<?>> cont) {
        Query mapped = query;
        try {
            final Transformer<Query, Query> mapper = registry.mappers.get(Reflection.getOrCreateKotlinClass(query.getClass()));
            if (mapper != null) {
                mapped = mapper.transform(query);
            }
        } catch (ValidationFailedException exception) {
            FailureResponse<Query> response = new FailureResponse<>(query.getId());
            response.errors.addAll(exception.errors);
            return response;
        }
        return next.dispatch(mapped, cont);
    }
}
