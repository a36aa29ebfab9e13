/*
 * Abstract base for aggregate roots, each exposing an identifier of a chosen type and a type name;
 * ResponseHolder refuses instances as response values.
 */
package app.core;

abstract public class AggregateRoot<TypeId> {

    public AggregateRoot() {
        Version none = Version.NONE;
        Version current = Version.VERSION_ONE;
    }

    abstract public  TypeId getId();

    abstract public String getTypeName();
}
