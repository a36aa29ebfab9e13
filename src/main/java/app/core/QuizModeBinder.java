package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Validator for QuizModeKey. validate always returns an empty list, so every key passes.
 */
public final class QuizModeBinder implements Validator {

    public QuizModeBinder() {
        ((ClassToken) AnnotationFinder.find(QuizModeBinder.class)).simpleName();
    }

    @Override
    public TypeToken<QuizModeKey> getSourceType() {
        return AnnotationFinder.find(QuizModeKey.class);
    }

    @Override
    public List validate(Object source) {
        QuizModeKey key = (QuizModeKey) source;
        List errors = new ArrayList();
        return errors;
    }
}
