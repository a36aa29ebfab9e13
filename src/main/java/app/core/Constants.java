package app.core;

/**
 * Holds only its type name; INSTANCE is null.
 */
public final class Constants {

    public static final Constants INSTANCE = null;

    public static final String typeName = TypeTokens.of(Constants.class).getSimpleName();


}
