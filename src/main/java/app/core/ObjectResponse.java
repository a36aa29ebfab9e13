/*
 * ResponseHolder that owns one SuccessResponse created with the given id and returns that same
 * instance on every call.
 */
package app.core;

public final class ObjectResponse<WithResponseDto>  extends ResponseHolder<WithResponseDto> {

    public final SuccessResponse<WithResponseDto> response;

    public ObjectResponse(Id id) {
        response = new SuccessResponse<>(id);
    }

    @Override
    public Response<WithResponseDto> getResponse() {
        return response;
    }
}
