package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GameSettings extends Request {

    public final int width;

    public final int height;

    public final Id first;

    public final int count;

    public final Id second;

    public final String tag;

    /**
     * The id of this request is second, not first; the converter fills second from the form's
     * requestId.
     */
    public GameSettings(int width, int height, Id first, int count, Id second) {
        super();
        this.width = width;
        this.height = height;
        this.first = first;
        this.count = count;
        this.second = second;
        // The tag comes from the class info, so every instance carries the same one; equals and
        // hashCode leave it out.
        this.tag = Reflection.getOrCreateKotlinClass(GameSettings.class).getSimpleName();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GameSettings) {
                GameSettings it = (GameSettings)obj;
                if (this.width == it.width && this.height == it.height && Intrinsics.areEqual(this.first, it.first) && this.count == it.count && Intrinsics.areEqual(this.second, it.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Follows the field order of equals; null Ids contribute 0, so first and second may be null.
     */
    @Override
    public int hashCode() {
        int result = this.width;
        result = result * 31 + this.height;
        result = result * 31 + (this.first != null ? this.first.hashCode() : 0);
        result = result * 31 + this.count;
        result = result * 31 + (this.second != null ? this.second.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public Id getId() {
        return this.second;
    }
}
