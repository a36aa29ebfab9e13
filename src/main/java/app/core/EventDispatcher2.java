package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends an event to every handler whose event type equals the token of the event's runtime class.
 */
public final class EventDispatcher2 {

    public final String typeName = TypeTokens.of(EventDispatcher2.class).getSimpleName();

    public final List<EventHandler2<DomainEvent<?, ?>>> handlers;

    public EventDispatcher2(List<? extends EventHandler2<DomainEvent<?, ?>>> handlers) {
        this.handlers = Lists.copyOf(handlers);
    }

    /**
     * Returns one entry per matching handler, in registration order, and an empty list when no
     * handler matches.
     */
    public final <E extends DomainEvent<?, ?>> List<ValidationError> dispatch(E event) {
        // Iterate through all the registered handlers and find the ones for which this event
        // is intended
        List<EventHandler2<DomainEvent<?, ?>>> commandHandlers = new ArrayList<>();
        for (EventHandler2<DomainEvent<?, ?>> handler : handlers) {
            // A handler registered for a supertype of the event does not match here.
            if (Equality.equal(handler.getEventType(), TypeTokens.of(event.getClass()))) {
                commandHandlers.add(handler);
            }
        }

        commandHandlers.isEmpty();

        List<ValidationError> errors = new ArrayList<>();
        // Dispatch the incoming event
        for (EventHandler2<DomainEvent<?, ?>> eventHandler : commandHandlers) {
            // Every result is added exactly as the handler returned it.
            final ValidationError validationError = eventHandler.handle(event);
            errors.add(validationError);
        }

        return errors;

    }
}
