/*
 * Validator for QuizDetailParams that reports ProfileError.ID_IS_BLANK when the raw id is null or
 * blank, and returns an empty list otherwise. QuizDetailHandler turns that code into a retry.
 */
package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class QuizIdBlankValidator implements Validator {

    public QuizIdBlankValidator() {
        Reflection.getOrCreateKotlinClass(QuizIdBlankValidator.class).getSimpleName();
    }

    @Override
    public KClass<QuizDetailParams> getSourceType() {
        return Reflection.getOrCreateKotlinClass(QuizDetailParams.class);
    }

    @Override
    public List validate(Object input) {
        // Input of any other type throws ClassCastException here.
        QuizDetailParams it = (QuizDetailParams) input;
        List res = new ArrayList();
        String rawId = it.rawId;
        // isBlank treats whitespace-only strings as blank, so "  " yields ID_IS_BLANK and "abc"
        // yields an empty list.
        if (rawId == null || StringsKt.isBlank(rawId)) {
            res.add(ProfileError.ID_IS_BLANK);
        }
        return res;
    }
}
