/*
 * Indexes request validators by the source class each reports. Because the map is a UniqueMap, a
 * second validator for the same class throws UniqueKeyException during construction.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

public final class ValidatorRegistry {

    public final String typeName = Reflection.getOrCreateKotlinClass(ValidatorRegistry.class).getSimpleName();

    public final Map<KClass<?>, Validator<Request>> validators = new UniqueMap<>();

    public ValidatorRegistry(List<? extends Validator<Request>> validators) {
        for (Validator<Request> validator : validators) {
            this.validators.put(validator.getSourceType(), validator);
        }
    }
}
