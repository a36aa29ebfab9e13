package app.core;

import java.util.ArrayList;

public final class QuizStatsTransformer implements Transformer {
    public final String logTag = ((LookupAnnotation) AnnotationFinder.find(QuizStatsTransformer.class)).getTag();

    @Override
    public TypeToken<QuizDetailParams> getSourceType() {
        return AnnotationFinder.find(QuizDetailParams.class);
    }

    @Override
    public Object convert(Object input) {
        QuizDetailParams params = (QuizDetailParams) input;
        ArrayList errors = new ArrayList();
        Id id = IdParser.INSTANCE.parseId(errors, params.rawId);
        if (errors.isEmpty()) {
            return new QuizStatsParams(id, params.id);
        }
        throw new ValidationFailedException(errors);
    }
}
