package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TimedEntry extends Request {

    public final long startTime;

    public final Id startValue;

    public final long endTime;

    public final Id endValue;

    public final String tag;

    /**
     * The id of this entry is endValue; TimedEntryConverter fills it from the form's requestId.
     */
    public TimedEntry(long startTime, Id startValue, long endTime, Id endValue) {
        super();
        this.startTime = startTime;
        this.startValue = startValue;
        this.endTime = endTime;
        this.endValue = endValue;
        // The tag is the same for every instance, so equals and hashCode leave it out.
        this.tag = Reflection.getOrCreateKotlinClass(TimedEntry.class).getSimpleName();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TimedEntry) {
                TimedEntry it = (TimedEntry)obj;
                if (this.startTime == it.startTime && Intrinsics.areEqual(this.startValue, it.startValue) && this.endTime == it.endTime && Intrinsics.areEqual(this.endValue, it.endValue)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds each 64-bit time into an int, so hashes can collide where equals
        // still tells entries apart.
        int result = Long.hashCode(this.startTime);
        result = result * 31 + (this.startValue != null ? this.startValue.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + (this.endValue != null ? this.endValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public Id getId() {
        return this.endValue;
    }
}
