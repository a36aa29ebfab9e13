/*
 * Base for wrappers around a Response; subclasses supply the response, and the accessors here read
 * and write its value and errors. A value that is an aggregate root is rejected, so domain objects
 * are not returned as response data. Kotlin property syntax maps onto the value and status
 * accessors.
 */
package app.core;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Reflection;

abstract public class ResponseHolder<WithResponseDto> {

    public final String typeName = Reflection.getOrCreateKotlinClass(ResponseHolder.class).getSimpleName();

    /**
     * A separate list of domain events, independent of the response's own errors list.
     */
    public final List<DomainEvent<?, ?>> errors = new ArrayList<>();

    abstract public Response<WithResponseDto> getResponse();

    @Override
    public String toString() {
        return super.toString();
    }

    public final void setValue(WithResponseDto value) {
        // Fails with NullPointerException if a subclass returns null, before any value is stored.
        final Response<WithResponseDto> response = Objects.requireNonNull(getResponse());
        if (value instanceof AggregateRoot<?>) {
            throw new AggregateResponseException(String.valueOf(Reflection.getOrCreateKotlinClass(value.getClass()).getQualifiedName()));
        }
        response.value = value;
    }

    public final boolean addError(ValidationError error) {
        // Appends exactly one error. Because getStatus returns the first error added, setting the
        // status twice keeps the earlier code as the status.
        final List<ValidationError> errors = Collections.singletonList(error);
        return this.getResponse().errors.addAll(errors);
    }

    /**
     * The response's value; Kotlin callers read and write it as `value`.
     */
    public final WithResponseDto getValue() {
        return getResponse().value;
    }

    /**
     * The first code on the response, or null. Kotlin callers write `status = code`, which adds the
     * code through addError.
     */
    public final ValidationError getStatus() {
        final List<ValidationError> errors = getResponse().errors;
        return errors.isEmpty() ? null : errors.get(0);
    }

    public final void setStatus(ValidationError status) {
        addError(status);
    }

}
