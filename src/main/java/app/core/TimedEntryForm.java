package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Raw input for TimedEntry. The Long fields may be null until TimedEntryValidator has checked
 * them.
 */
public final class TimedEntryForm extends Request {

    public final String name;

    public final Long minValue;

    public final Long maxValue;

    public final String tag;

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Compares the three input fields only; the inherited requestId and the per-class tag are not
     * part of equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TimedEntryForm) {
                TimedEntryForm it = (TimedEntryForm)obj;
                if (Intrinsics.areEqual(this.name, it.name) && Intrinsics.areEqual(this.minValue, it.minValue) && Intrinsics.areEqual(this.maxValue, it.maxValue)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Covers the same three fields as equals, with null counting as 0.
     */
    @Override
    public int hashCode() {
        int result = this.name != null ? this.name.hashCode() : 0;
        result = result * 31 + (this.minValue != null ? this.minValue.hashCode() : 0);
        result = result * 31 + (this.maxValue != null ? this.maxValue.hashCode() : 0);
        return result;
    }

    public TimedEntryForm(String name, Long minValue, Long maxValue) {
        super();
        this.name = name;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.tag = Reflection.getOrCreateKotlinClass(TimedEntryForm.class).getSimpleName();
    }
}
