package app.core;

import kotlin.reflect.KClass;

import java.util.List;

/**
 * Checks a value and returns its errors; registries key it by getSourceType.
 */
public interface Validator<Type> {

    KClass<? extends Type> getSourceType();

    List<ValidationError> validate(Type value);
}
