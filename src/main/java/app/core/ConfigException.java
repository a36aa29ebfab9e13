/*
 * Unchecked domain exception whose only content is the given message.
 */
package app.core;

public final class ConfigException  extends DomainException {

    public ConfigException(String errorMessage) {
        super(errorMessage);
    }
}
