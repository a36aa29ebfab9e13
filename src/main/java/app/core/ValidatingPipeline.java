package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

/**
 * Validates a request when a validator is registered for its runtime class. Blocking errors are
 * returned on a response with the request's id; otherwise the request goes on to next.
 */
public final class ValidatingPipeline implements Pipeline<Object> {

    public final Pipeline<?> next;

    public final ValidatorRegistry registry;

    public ValidatingPipeline(Pipeline<?> next, ValidatorRegistry registry) {
        this.next = next;
        this.registry = registry;
    }

    @Override
    public Object process(Request request, Continuation<? super Response<?>> cont) {
        final Validator<Request> validator = registry.validators.get(Reflection.getOrCreateKotlinClass(request.getClass()));
        if (validator != null) {
            List<ValidationError> errors = validator.validate(request);
            Response<Request> response = new SuccessResponse<>(request.getId());
            response.errors.addAll(errors);
            if (response.hasBlockingErrors()) {
                return response;
            }
        }
        return next.process(request, cont);
    }
}
