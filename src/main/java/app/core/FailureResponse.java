/*
 * Response subtype built from an Id; DispatchingPipeline returns it when mapping fails.
 */
package app.core;

public class FailureResponse<Type> extends Response<Type> {

    public FailureResponse(Id id) {
        super(id);
    }
}
