/*
 * Contract for converting one value into another, reporting the source class for registry lookup.
 */
package app.core;

import kotlin.reflect.KClass;

public interface Transformer<FromType, ToType> {

    KClass<? extends FromType> getSourceType();

    ToType transform(FromType value);
}
