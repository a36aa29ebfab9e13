package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

/**
 * Validates a query when a validator is registered for its runtime class. Blocking errors are
 * returned on a response with the query's id; otherwise the query goes on to next.
 */
public final class QueryValidationMiddleware implements Dispatcher {

    public final Dispatcher next;

    public final CommandValidatorRegistry registry;

    public QueryValidationMiddleware(Dispatcher next, CommandValidatorRegistry registry) {
        this.next = next;
        this.registry = registry;
    }

    @Override
    public Object dispatch(Query query, Continuation<? super Response<?>> cont) {
        final Validator<Query> validator = registry.validators.get(Reflection.getOrCreateKotlinClass(query.getClass()));
        if (validator != null) {
            List<ValidationError> errors = validator.validate(query);
            FailureResponse<Query> response = new FailureResponse<>(query.getId());
            response.errors.addAll(errors);
            if (response.hasBlockingErrors()) {
                return response;
            }
        }
        return next.dispatch(query, cont);
    }
}
