/*
 * Response subtype built from an Id; ObjectResponse wraps one.
 */
package app.core;

public class SuccessResponse<Type> extends Response<Type> {

    public SuccessResponse(Id id) {
        super(id);
    }
}
