/*
 * Turns QuizDetailParams into QuizStatsParams by parsing the raw id with IdParser. Any parse error
 * raises ValidationFailedException with the collected errors instead.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;

public final class QuizStatsTransformer implements Transformer {
    public final String logTag = Reflection.getOrCreateKotlinClass(QuizStatsTransformer.class).getSimpleName();

    @Override
    public KClass<QuizDetailParams> getSourceType() {
        return Reflection.getOrCreateKotlinClass(QuizDetailParams.class);
    }

    @Override
    public Object transform(Object input) {
        QuizDetailParams params = (QuizDetailParams) input;
        ArrayList errors = new ArrayList();
        // Errors are collected into the list rather than thrown, so success is decided by the
        // emptiness check below.
        Id id = IdParser.INSTANCE.parseId(errors, params.rawId);
        if (errors.isEmpty()) {
            // The second id comes from params.id on the Query base, so getId on the result returns
            // that, not the parsed id.
            return new QuizStatsParams(id, params.id);
        }
        throw new ValidationFailedException(errors);
    }
}
