/*
 * Serializable wrapper around a string whose equality and hash depend only on value; tag plays no
 * part in either.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class TextValue implements Serializable {
    public final String tag;
    public final String value;

    public TextValue(String value) {
        this.value = value;
        this.tag = Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        // Two TextValues with null values are equal, and a null value hashes to 0, consistent with
        // equals.
        if (this == other) {
            return true;
        } else if (other != null && other instanceof TextValue) {
            TextValue that = (TextValue) other;
            return Intrinsics.areEqual(this.value, that.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Returns Object's identity form, not the wrapped value.
        return super.toString();
    }
}
