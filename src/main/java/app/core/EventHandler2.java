package app.core;

/**
 * Handles events of the type getEventType reports and returns one error result.
 */
public interface EventHandler2<TypeEvent extends DomainEvent<?, ?>> {

    TypeToken<? extends TypeEvent> getEventType();

    ValidationError handle(TypeEvent event);
}
