/*
 * Error codes for user input validation, each with a string code and a blocking flag; IdParser
 * reports ID_NOT_VALID.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

public enum UserError implements  ValidationError {

    EMAIL_NOT_VALID("email-is-not-valid"),
    ID_NOT_VALID("id-not-valid"),
    USERNAME_NOT_VALID("username-is-not-long");

    public final String code;

    public final boolean blocking;

    public static final String typeName = Reflection.getOrCreateKotlinClass(UserError.class).getSimpleName();

    /**
     * Delegates with blocking set to true; all three constants use this form, so each of them is
     * blocking.
     */
    UserError(String code) {
        this(code, true);
    }

    UserError(String code, boolean isBlocking) {
        this.code = code;
        this.blocking = isBlocking;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override public boolean isBlocking() {
        return this.blocking;
    }
}
