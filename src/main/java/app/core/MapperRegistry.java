package app.core;

import java.util.List;
import java.util.Map;

public final class MapperRegistry {

    public final String typeName;

    public final Map<TypeToken<?>, Transformer<Query, Query>> mappers = new UniqueMap<>();

    {
        this.typeName = ((ClassTypeToken) TypeTokens.of(MapperRegistry.class)).getSimpleName();
    }

    /**
     * Mappers are keyed by source type; a duplicate source type throws UniqueKeyException while
     * the registry is built.
     */
    public MapperRegistry(List<? extends Transformer<Query, Query>> converters) {
        for (Transformer<Query, Query> converter : converters) {
            this.mappers.put(converter.getSourceType(), converter);
        }
    }
}
