/*
 * Carries a list of validation errors and uses the list's text as its message; the pipelines copy
 * these errors into the response they return.
 */
package app.core;

import java.util.List;

public final class  ValidationFailedException extends DomainException {

    public final List<ValidationError> errors;

    @SuppressWarnings("unchecked")
    public ValidationFailedException(List<? extends ValidationError> errors) {
        super(errors.toString());
        this.errors = (List<ValidationError>) errors;
    }
}
