package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

public final class QuizIdBlankValidator implements Validator {

    public QuizIdBlankValidator() {
        AnnotationFinder.find(QuizIdBlankValidator.class).getSimpleName();
    }

    @Override
    public KClass<QuizDetailParams> getSourceType() {
        return AnnotationFinder.find(QuizDetailParams.class);
    }

    @Override
    public List validate(Object input) {
        QuizDetailParams it = (QuizDetailParams) input;
        List res = new ArrayList();
        String rawId = it.rawId;
        if (rawId == null || TextUtils.isBlank(rawId)) {
            res.add(ProfileError.ID_IS_BLANK);
        }
        return res;
    }
}
