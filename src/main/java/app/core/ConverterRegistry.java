/*
 * Indexes request-to-request transformers by the source request class each reports, so
 * ConvertingPipeline can look one up by a request's runtime class; a second transformer for the
 * same class makes construction throw UniqueKeyException.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

public final class ConverterRegistry {

    public final String typeName = Reflection.getOrCreateKotlinClass(ConverterRegistry.class).getSimpleName();

    public final Map<KClass<?>, Transformer<Request, Request>> converters = new UniqueMap<>();

    public ConverterRegistry(List<? extends Transformer<Request, Request>> converters) {
        for (Transformer<Request, Request> converter : converters) {
            this.converters.put(converter.getSourceType(), converter);
        }
    }
}
