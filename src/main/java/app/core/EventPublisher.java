/*
 * Wraps an event store of domain events keyed by Id, fixed at construction, together with its own
 * simple type name.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public final class EventPublisher {

    public final EventStore<Id, DomainEvent<?, ?>> store;

    public final String typeName;

    public EventPublisher(EventStore<Id, DomainEvent<?, ?>> store) {
        this.store = store;
        this.typeName = Reflection.getOrCreateKotlinClass(EventPublisher.class).getSimpleName();
    }


}
