package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Validator for GameSettingsForm: a null or blank title is ID_IS_BLANK, a missing number is
 * INVALID. Every problem is collected; an empty list means the form passed.
 */
public final class QuizSummaryQueryValidator implements Validator {

    @Override
    public KClass<GameSettingsForm> getSourceType() {
        return Reflection.getOrCreateKotlinClass(GameSettingsForm.class);
    }

    @Override
    public List validate(Object instance) {
        GameSettingsForm form = (GameSettingsForm) instance;
        List errors = new ArrayList();
        String title = form.title;
        if (title == null || StringsKt.isBlank(title)) {
            errors.add(ProfileError.ID_IS_BLANK);
        }
        if (form.rows == null || form.columns == null || form.limit == null) {
            errors.add(GameSettingsErrorCode.INVALID);
        }
        return errors;
    }
}
