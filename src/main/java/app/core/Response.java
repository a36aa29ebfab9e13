/*
 * Result of processing, carrying the id it answers, an optional value and a list of validation
 * errors that starts empty.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;

public class Response<Type> {

    public final Id id;

    public final String typeName;

    public Type value;

    public final List<ValidationError> errors;

    {
        this.typeName = Reflection.getOrCreateKotlinClass(Response.class).getSimpleName();

        this.errors = new ArrayList<>();
    }

    public Response(Id responseId) {
        this.id = responseId;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Returns true as soon as one error is blocking; an empty list, or a list of only non-blocking
     * errors, gives false.
     */
    public final boolean hasBlockingErrors() {
        for (ValidationError error : errors) {
            if (error.isBlocking()) {
                return true;
            }
        }
        return false;
    }
}
