package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A Repository allows you to fetch Aggregate Roots and perhaps other entities.
 */
public interface Repository<TypeId, TypeEntity> {

    /**
     * Kotlin suspend-style signature: the Object return is either the result or a suspension
     * marker, and cont receives the value.
     */
    Object findById(TypeId id, Continuation<? super TypeEntity> cont);

    Object save(TypeEntity entity, Continuation<? super Unit> cont);

    Object delete(TypeEntity entity, Continuation<? super Unit> cont);

    Object update(TypeEntity entity, Continuation<? super Unit> cont);
}
