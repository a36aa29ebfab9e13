/*
 * Indexes query-to-query transformers by source class for DispatchingPipeline's lookup.
 * Registering two transformers for the same class makes construction throw UniqueKeyException, so
 * each class maps to at most one transformer.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

public final class MapperRegistry {

    public final String typeName;

    public final Map<KClass<?>, Transformer<Query, Query>> mappers = new UniqueMap<>();

    {
        this.typeName = Reflection.getOrCreateKotlinClass(MapperRegistry.class).getSimpleName();
    }

    public MapperRegistry(List<? extends Transformer<Query, Query>> converters) {
        for (Transformer<Query, Query> converter : converters) {
            this.mappers.put(converter.getSourceType(), converter);
        }
    }
}
