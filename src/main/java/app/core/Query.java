/*
 * Base for queries: each instance gets a fresh random Id, returned by getId, and version one.
 * DispatchingPipeline uses that id to key the failure response it returns.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

abstract public class Query {

    public final String typeName = Reflection.getOrCreateKotlinClass(Query.class).getSimpleName();

    public final Id id = new Id();

    public final Version version = Version.VERSION_ONE;

    public Query() {
        Version none = Version.NONE;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public Id getId() {
        return this.id;
    }
}
