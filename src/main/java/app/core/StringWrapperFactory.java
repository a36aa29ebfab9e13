package app.core;

/** Stores an {@link Id} as its UUID text. */
public final class StringWrapperFactory {

    public String asString(Id id) {
        return id.asString();
    }

    public Id asId(String text) {
        return new Id(text);
    }

    public Id wrapNullable(String text) {
        return text == null ? null : new Id(text);
    }
}
