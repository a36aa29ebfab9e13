package app.core;

import java.util.ArrayList;
import java.util.List;

public final class QuizIdBlankValidator implements Validator {

    public QuizIdBlankValidator() {
        ((LookupAnnotation) AnnotationFinder.find(QuizIdBlankValidator.class)).getTag();
    }

    @Override
    public TypeToken<QuizDetailParams> getSourceType() {
        return AnnotationFinder.find(QuizDetailParams.class);
    }

    @Override
    public List validate(Object input) {
        QuizDetailParams it = (QuizDetailParams) input;
        List res = new ArrayList();
        String rawId = it.rawId;
        if (rawId == null || StringUtils.isBlank(rawId)) {
            res.add(ProfileError.ID_IS_BLANK);
        }
        return res;
    }
}
