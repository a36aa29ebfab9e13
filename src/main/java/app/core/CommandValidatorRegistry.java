/*
 * Indexes query validators by the source class each reports. Because the map is a UniqueMap,
 * registering two validators for one class throws UniqueKeyException during construction, so a
 * lookup finds at most one validator per class.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

public final class CommandValidatorRegistry {

    public final String typeName = Reflection.getOrCreateKotlinClass(CommandValidatorRegistry.class).getSimpleName();

    public final Map<KClass<?>, Validator<Query>> validators = new UniqueMap<>();

    public CommandValidatorRegistry(List<? extends Validator<Query>> validators) {
        for (Validator<Query> validator : validators) {
            this.validators.put(validator.getSourceType(), validator);
        }

    }
}
