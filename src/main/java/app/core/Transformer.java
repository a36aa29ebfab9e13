package app.core;

/**
 * Converts a value; registries store it under getSourceType as the key.
 */
public interface Transformer<FromType, ToType> {

    TypeToken<? extends FromType> getSourceType();

    ToType transform(FromType value);
}
