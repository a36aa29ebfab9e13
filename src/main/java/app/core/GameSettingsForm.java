package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Raw input for GameSettings. The numeric fields stay nullable here and are only unboxed by
 * GameSettingsConverter.
 */
public final class GameSettingsForm extends Request {

    public final Integer rows;

    public final Integer columns;

    public final String title;

    public final Integer limit;

    public final String tag;

    /**
     * Compares the four input fields only; the inherited requestId and the per-class tag take no
     * part, so forms for different requests can be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GameSettingsForm) {
                GameSettingsForm it = (GameSettingsForm)obj;
                if (Intrinsics.areEqual(this.rows, it.rows) && Intrinsics.areEqual(this.columns, it.columns) && Intrinsics.areEqual(this.title, it.title) && Intrinsics.areEqual(this.limit, it.limit)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Covers the same four fields as equals, with null counting as 0.
     */
    @Override
    public int hashCode() {
        int result = this.rows != null ? this.rows.hashCode() : 0;
        result = result * 31 + (this.columns != null ? this.columns.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.limit != null ? this.limit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public GameSettingsForm(Integer rows, Integer columns, String title, Integer limit) {
        super();
        this.rows = rows;
        this.columns = columns;
        this.title = title;
        this.limit = limit;
        this.tag = Reflection.getOrCreateKotlinClass(GameSettingsForm.class).getSimpleName();
    }
}
