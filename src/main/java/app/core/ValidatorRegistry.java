package app.core;

import java.util.List;
import java.util.Map;

public final class ValidatorRegistry {

    public final String typeName = ((ClassTypeToken) TypeTokens.of(ValidatorRegistry.class)).getSimpleName();

    public final Map<TypeToken<?>, Validator<Request>> validators = new UniqueMap<>();

    /**
     * Validators are keyed by source type; a duplicate source type throws UniqueKeyException.
     */
    public ValidatorRegistry(List<? extends Validator<Request>> validators) {
        for (Validator<Request> validator : validators) {
            this.validators.put(validator.getSourceType(), validator);
        }
    }
}
