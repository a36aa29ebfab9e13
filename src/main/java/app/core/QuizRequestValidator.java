/*
 * Turns a QuizRequest into QuizSessionParams by parsing its raw id with IdParser. If parsing
 * produced errors, it throws ValidationFailedException carrying them instead.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;

public final class QuizRequestValidator implements Transformer {
    public final String logTag = Reflection.getOrCreateKotlinClass(QuizRequestValidator.class).getSimpleName();

    @Override
    public KClass<QuizRequest> getSourceType() {
        return Reflection.getOrCreateKotlinClass(QuizRequest.class);
    }

    @Override
    public Object transform(Object input) {
        QuizRequest request = (QuizRequest) input;
        ArrayList errors = new ArrayList();
        // parseId reports problems by appending to errors, so the list has to be checked before id
        // is used.
        Id id = IdParser.INSTANCE.parseId(errors, request.rawId);
        if (errors.isEmpty()) {
            // Pairs the parsed id with the request's own id, which QuizSessionParams.getId later
            // returns.
            return new QuizSessionParams(id, request.id);
        }
        throw new ValidationFailedException(errors);
    }
}
