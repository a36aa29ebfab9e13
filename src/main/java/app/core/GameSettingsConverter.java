package app.core;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;

public final class GameSettingsConverter implements Transformer {

    public final String tag;

    @Override
    public KClass<GameSettingsForm> getSourceType() {
        return Reflection.getOrCreateKotlinClass(GameSettingsForm.class);
    }

    /**
     * Parses the form title into an Id. Any collected error fails the whole conversion with a
     * ValidationFailedException carrying every error found.
     */
    @Override
    public Object transform(Object instance) {
        GameSettingsForm form = (GameSettingsForm)instance;
        ArrayList<ValidationError> errors = new ArrayList<>();
        IdParser parser = IdParser.INSTANCE;
        Id id = parser.parseId(errors, form.title);
        if (errors.isEmpty()) {
            // The Integer form fields are unboxed here, so a null rows, columns or limit throws
            // NullPointerException.
            GameSettings settings = new GameSettings(form.rows, form.columns, id, form.limit, form.id);
            return settings;
        } else {
            throw new ValidationFailedException(errors);
        }
    }

    public GameSettingsConverter() {
        super();
        this.tag = Reflection.getOrCreateKotlinClass(GameSettingsConverter.class).getSimpleName();
    }
}
