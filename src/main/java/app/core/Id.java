/*
 * Value identifier wrapping a UUID: the no-argument constructor keeps a random UUID and the string
 * constructor parses one. Equality and hashing use only the UUID and require the exact Id class.
 */
package app.core;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class Id {

    public final String typeName = Reflection.getOrCreateKotlinClass(Id.class).getSimpleName();

    public UUID uuid;

    {
        // Runs before either constructor body, so the string constructor overwrites this random
        // value when parsing succeeds.
        this.uuid = UUID.randomUUID();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class<?> klass = other != null ? other.getClass() : null;
        if (Intrinsics.areEqual(Id.class, klass)) {
            Id id = (Id) other;
            return Intrinsics.areEqual(this.uuid, id.uuid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.uuid.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final String asString() {
        return this.uuid.toString();
    }

    public Id(String uuid)  {
        try {
            this.uuid = UUID.fromString(uuid);
        } catch (IllegalArgumentException iae) {
            // Malformed text becomes InvalidIdException with the input in brackets; for example,
            // "abc" gives the message "[abc]".
            throw new InvalidIdException("[" + uuid + "]");
        }
    }

    public Id() {
        //We generate  a unique id
    }
}
