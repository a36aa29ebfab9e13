/*
 * Request carrying a chosen QuizType mode; equals and hashCode compare only mode, leaving out
 * label, which holds the class's simple name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QuizModeKey extends Request {
    public final QuizType mode;
    public final String label;

    public QuizModeKey(QuizType mode) {
        this.mode = mode;
        this.label = Reflection.getOrCreateKotlinClass(QuizModeKey.class).getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof QuizModeKey)) return false;
        QuizModeKey modeKey = (QuizModeKey) object;
        return Intrinsics.areEqual(mode, modeKey.mode);
    }

    @Override
    public int hashCode() {
        // Zero for a null mode matches areEqual treating two null modes as equal.
        return mode != null ? mode.hashCode() : 0;
    }
}
