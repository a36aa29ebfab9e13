package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;

public final class QuizStatsTransformer implements Transformer {
    public final String logTag = AnnotationFinder.find(QuizStatsTransformer.class).getSimpleName();

    @Override
    public KClass<QuizDetailParams> getSourceType() {
        return AnnotationFinder.find(QuizDetailParams.class);
    }

    @Override
    public Object transform(Object input) {
        QuizDetailParams params = (QuizDetailParams) input;
        ArrayList errors = new ArrayList();
        Id id = IdParser.INSTANCE.parseId(errors, params.rawId);
        if (errors.isEmpty()) {
            return new QuizStatsParams(id, params.id);
        }
        throw new ValidationFailedException(errors);
    }
}
