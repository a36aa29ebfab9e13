package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class TimedEntryValidator implements Validator {

    @Override
    public KClass<TimedEntryForm> getSourceType() {
        return Reflection.getOrCreateKotlinClass(TimedEntryForm.class);
    }

    /**
     * Collects every problem instead of stopping at the first; an empty list means the form
     * passed.
     */
    @Override
    public List validate(Object instance) {
        TimedEntryForm form = (TimedEntryForm)instance;
        List errors = new ArrayList();
        String name = form.name;
        if (name == null || StringsKt.isBlank(name)) {
            errors.add(ProfileError.ID_IS_BLANK);
        }

        if (form.maxValue == null) {
            errors.add(TimedEntryErrorCode.MISSING);
        }

        Long minValue = form.minValue;
        // A negative minValue is reported with the same MISSING code as an absent maxValue, so
        // MISSING can appear twice in one result.
        if (minValue == null || minValue < 0L) {
            errors.add(TimedEntryErrorCode.MISSING);
        }

        return errors;
    }

    public TimedEntryValidator() {
        super();
        Reflection.getOrCreateKotlinClass(TimedEntryValidator.class).getSimpleName();
    }
}
