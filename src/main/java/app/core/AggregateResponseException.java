/*
 * Signals that an aggregate root was given as a response value; ResponseHolder.setValue throws it.
 */
package app.core;

public final class AggregateResponseException extends DomainException {

    public AggregateResponseException(String typeName) {
        super("AggregateRoot's are not allowed to be a response dto. Given[" + typeName + "]");
    }
}
