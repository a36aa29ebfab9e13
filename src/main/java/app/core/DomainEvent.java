/*
 * Base for events raised by an aggregate root. Each instance gets a fresh event id and creation
 * time, and copies the aggregate's id and qualified Kotlin class name at construction.
 */
package app.core;


import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

public abstract class  DomainEvent<TypeId, TypeRoot extends AggregateRoot<TypeId>> {

    public final String typeName;

    /**
     * Starts empty and keeps entries in insertion order.
     */
    public final Map<String, Object> metadata = new LinkedHashMap<>();

    public final Id eventId = new Id();

    public final TypeId aggregateId;

    public final String aggregateType;

    public final Date occurredOn = new Date();

    {
        this.typeName = Reflection.getOrCreateKotlinClass(DomainEvent.class).getSimpleName();
    }

    public DomainEvent(TypeRoot aggregate, Id correlationId) {
        Version none = Version.NONE;
        Version current = Version.VERSION_ONE;
        // The aggregate's id is read once here, so a later reassignment of the aggregate's id does
        // not show up in the event.
        this.aggregateId = aggregate.getId();
        this.aggregateType = Reflection.getOrCreateKotlinClass(aggregate.getClass()).getQualifiedName();
        aggregate.getTypeName();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
