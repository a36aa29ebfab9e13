/*
 * Indexes request query handlers by the request class each reports. Because the map is a
 * UniqueMap, a duplicate class throws UniqueKeyException while the registry is being constructed.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

public final class HandlerRegistry {

    public final Map<KClass<?>, QueryHandler<Request>> handlers;

    public HandlerRegistry(List<? extends QueryHandler<Request>> handlers) {
        Reflection.getOrCreateKotlinClass(HandlerRegistry.class).getSimpleName();
        this.handlers = new UniqueMap<>();
        for (QueryHandler<Request> handler : handlers) {
            this.handlers.put(handler.getType(), handler);
        }
    }
}
