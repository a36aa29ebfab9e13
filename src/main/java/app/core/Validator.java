package app.core;

import java.util.List;

/**
 * Checks a value and returns its errors; registries key it by getSourceType.
 */
public interface Validator<Type> {

    TypeToken<? extends Type> getSourceType();

    List<ValidationError> validate(Type value);
}
