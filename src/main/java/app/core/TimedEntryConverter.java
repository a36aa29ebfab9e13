package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;

public final class TimedEntryConverter implements Transformer {

    public final String tag;

    @Override
    public KClass<TimedEntryForm> getSourceType() {
        return Reflection.getOrCreateKotlinClass(TimedEntryForm.class);
    }

    /**
     * Parses the form name into an Id. With any error it throws ValidationFailedException rather
     * than returning an entry.
     */
    @Override
    public Object transform(Object instance) {
        TimedEntryForm form = (TimedEntryForm)instance;
        ArrayList<ValidationError> errors = new ArrayList<>();
        IdParser parser = IdParser.INSTANCE;
        Id id = parser.parseId(errors, form.name);
        if (errors.isEmpty()) {
            // The Long fields are unboxed here, so a null maxValue or minValue throws
            // NullPointerException.
            TimedEntry entry = new TimedEntry(form.maxValue, id, form.minValue, form.id);
            return entry;
        } else {
            throw new ValidationFailedException(errors);
        }
    }

    public TimedEntryConverter() {
        super();
        this.tag = Reflection.getOrCreateKotlinClass(TimedEntryConverter.class).getSimpleName();
    }
}
