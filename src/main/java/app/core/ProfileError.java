/*
 * Error codes for profile validation, each with a string code and a blocking flag that
 * Response.hasBlockingErrors reads.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public enum ProfileError implements   ValidationError {

    EMAIL_IS_BLANK("email-is-blank"),
    NAME_IS_BLANK("name-is-blank"),
    NAME_TOO_SHORT("name-too-short"),
    ID_IS_BLANK("id-is-blank");

    public final String code;

    public final boolean blocking;

    public static final String typeName = Reflection.getOrCreateKotlinClass(ProfileError.class).getSimpleName();

    ProfileError(String code, boolean blocking) {
        this.code = code;
        this.blocking = blocking;
    }

    /**
     * The one-argument form makes an error blocking; all four constants use it, so each of them is
     * blocking.
     */
    ProfileError(String code) {
        this.code = code;
        this.blocking = true;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
