/*
 * Contract for handling one event class and returning a validation error.
 */
package app.core;

import kotlin.reflect.KClass;

public interface DomainEventHandler<TypeEvent extends DomainEvent<?, ?>> {

    KClass<? extends TypeEvent> getEventType();

    ValidationError handle(TypeEvent event);
}
