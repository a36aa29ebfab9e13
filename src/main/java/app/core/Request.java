/*
 * Base for requests: each instance gets a fresh random Id and version one. ConvertingPipeline uses
 * that id for the response it returns when conversion fails.
 */
package app.core;

import kotlin.jvm.internal.Reflection;

abstract public class Request {

    public final String typeName = Reflection.getOrCreateKotlinClass(Request.class).getSimpleName();

    public final Id id = new Id();

    public final Version version = Version.VERSION_ONE;

    public Request() {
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
