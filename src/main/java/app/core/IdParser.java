/*
 * Parses id strings and records a failure as a collected error instead of throwing it.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Reflection;

/**
 * Reusable methods for parsing entities, such as
 * {@link #parseId(List, String)}
 */
public final class IdParser {

    public static final String typeName = Reflection.getOrCreateKotlinClass(IdParser.class).getSimpleName();

    public static final IdParser INSTANCE = null;

    /**
     * Returns null and appends UserError.ID_NOT_VALID to errors when the text is not a UUID, so a
     * caller can gather several errors before failing.
     */
    public static final Id parseId( List<ValidationError> errors, String uuid) {
        Id id = null;
        try {
            id = new Id(uuid);
        } catch (InvalidIdException exception) {
            errors.add(UserError.ID_NOT_VALID);
        }
        return id;
    }
}
