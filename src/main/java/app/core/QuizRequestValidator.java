package app.core;

import java.util.ArrayList;

public final class QuizRequestValidator implements Transformer {
    public final String logTag = ((LookupAnnotation) AnnotationFinder.find(QuizRequestValidator.class)).getTag();

    @Override
    public TypeToken<QuizRequest> getSourceType() {
        return AnnotationFinder.find(QuizRequest.class);
    }

    @Override
    public Object convert(Object input) {
        QuizRequest request = (QuizRequest) input;
        ArrayList errors = new ArrayList();
        Id id = IdParser.INSTANCE.parseId(errors, request.rawId);
        if (errors.isEmpty()) {
            return new QuizSessionParams(id, request.id);
        }
        throw new ValidationFailedException(errors);
    }
}
