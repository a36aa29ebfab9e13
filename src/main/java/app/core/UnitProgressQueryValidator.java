/*
 * Checks a QuizRequest before it is handled: it collects at most one error, and an empty list
 * means the request passed.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Validator for QuizRequest: a null or blank rawId is ID_IS_BLANK.
 */
public final class UnitProgressQueryValidator implements Validator {

    @Override
    public KClass<QuizRequest> getSourceType() {
        return Reflection.getOrCreateKotlinClass(QuizRequest.class);
    }

    @Override
    public List validate(Object input) {
        QuizRequest request = (QuizRequest) input;
        List res = new ArrayList();
        String rawId = request.rawId;
        // Whitespace-only ids such as "  " count as blank, just like null or "".
        if (rawId == null || StringsKt.isBlank(rawId)) {
            res.add(ProfileError.ID_IS_BLANK);
        }
        return res;
    }
}
