package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality covers only primary, flag, extra and secondary. The id in value and the label are
 * ignored, so records with different ids can compare equal.
 */
public final class SessionRecord extends AggregateRoot {

    public Id primary;

    public BinaryExpression secondary;

    public Id value;

    public String label;

    public boolean flag;

    public BinaryExpression extra;

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public Object getId() {
        return value;
    }

    @Override
    public String getTypeName() {
        return label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionRecord) {
                SessionRecord it = (SessionRecord)obj;
                if (Intrinsics.areEqual(primary, it.primary) && flag == it.flag && Intrinsics.areEqual(extra, it.extra) && Intrinsics.areEqual(secondary, it.secondary)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Hashes the same four fields as equals, in the same order, with null as 0, so equal records
     * share a hash.
     */
    @Override
    public int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        result = result * 31 + (flag ? 1 : 0);
        result = result * 31 + (extra != null ? extra.hashCode() : 0);
        result = result * 31 + (secondary != null ? secondary.hashCode() : 0);
        return result;
    }
}
