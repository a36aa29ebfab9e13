package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An Event Store allows you to persist  Domain Events .
 */
public interface EventStore<TypeId, TypeEntity> {

    /**
     * Appends the events in one call; completion goes through cont.
     */
    Object append(List<? extends TypeEntity> entities, Continuation<? super Unit> cont);
}
