/*
 * Delivers a domain event to every registered handler whose declared event class equals the
 * event's runtime class, and collects what each returns. Handlers are copied into a list at
 * construction and run in registration order. Matching is exact, so a handler declared for a
 * superclass is skipped.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DomainEventDispatcher {

    public final String typeName = Reflection.getOrCreateKotlinClass(DomainEventDispatcher.class).getSimpleName();

    public final List<DomainEventHandler<DomainEvent<?, ?>>> handlers;

    public DomainEventDispatcher(List<? extends DomainEventHandler<DomainEvent<?, ?>>> handlers) {
        // Copies the given list, so later changes to the caller's list do not change which
        // handlers run.
        this.handlers = CollectionsKt.toList(handlers);
    }

    public final <E extends DomainEvent<?, ?>> List<ValidationError> dispatch(E event) {
        // Iterate through all the registered handlers and find the ones for which this event
        // is intended
        List<DomainEventHandler<DomainEvent<?, ?>>> commandHandlers = new ArrayList<>();
        for (DomainEventHandler<DomainEvent<?, ?>> handler : handlers) {
            if (Intrinsics.areEqual(handler.getEventType(), Reflection.getOrCreateKotlinClass(event.getClass()))) {
                commandHandlers.add(handler);
            }
        }

        List<ValidationError> errors = new ArrayList<>();
        // Dispatch the incoming event
        for (DomainEventHandler<DomainEvent<?, ?>> eventHandler : commandHandlers) {
            final ValidationError validationError = eventHandler.handle(event);
            // Every result is added, null included, so with three handlers of which two match, the
            // returned list has two entries.
            errors.add(validationError);
        }

        return errors;

    }
}
