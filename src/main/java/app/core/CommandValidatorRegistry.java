package app.core;

import java.util.List;
import java.util.Map;

public final class CommandValidatorRegistry {

    public final String typeName = ((ClassTypeToken) TypeTokens.of(CommandValidatorRegistry.class)).getSimpleName();

    public final Map<TypeToken<?>, Validator<Query>> validators = new UniqueMap<>();

    /**
     * Validators are keyed by source type; a duplicate type throws UniqueKeyException.
     */
    public CommandValidatorRegistry(List<? extends Validator<Query>> validators) {
        for (Validator<Query> validator : validators) {
            this.validators.put(validator.getSourceType(), validator);
        }

    }
}
