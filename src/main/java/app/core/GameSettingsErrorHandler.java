package app.core;

import kotlin.reflect.KClass;

import java.util.Iterator;
import kotlin.jvm.internal.Reflection;

public final class GameSettingsErrorHandler extends RequestHandler<GameSettingsForm> {

    public final GameSettingsActions handler;

    public final String tag;

    @Override
    public KClass<GameSettingsForm> getType() {
        return Reflection.getOrCreateKotlinClass(GameSettingsForm.class);
    }

    /**
     * Every recognised error calls onDismiss2 once, so two matching errors call it twice. Any
     * other error throws UnhandledErrorException, after earlier matches have already fired.
     */
    @Override
    public void onSuccess(Response<?> result) {
        Iterator iterator = result.errors.iterator();

        while(iterator.hasNext()) {
            ValidationError error = (ValidationError) iterator.next();
            if (error == ViewEvent.ERROR) {
                this.handler.onDismiss2();
            } else if (error == GameSettingsErrorCode.INVALID) {
                this.handler.onDismiss2();
            } else if (error == ProfileError.ID_IS_BLANK) {
                this.handler.onDismiss2();
            } else {
                if (error != UserError.ID_NOT_VALID) {
                    throw new UnhandledErrorException(null, 1);
                }

                this.handler.onDismiss2();
            }
        }

    }

    /**
     * CREATED maps to onRetry2 and UPDATED to onClose; anything else throws. Errors are compared
     * by identity, so only the shared constants match.
     */
    @Override
    public void onFailure(Response<?> result) {
        Iterator iterator = result.errors.iterator();

        while(iterator.hasNext()) {
            ValidationError error = (ValidationError) iterator.next();
            if (error == ViewEvent.CREATED) {
                this.handler.onRetry2();
            } else {
                if (error != ViewEvent.UPDATED) {
                    throw new UnhandledErrorException(null, 1);
                }

                this.handler.onClose();
            }
        }

    }

    public GameSettingsErrorHandler(GameSettingsActions handler) {
        super();
        this.handler = handler;
        this.tag = Reflection.getOrCreateKotlinClass(GameSettingsErrorHandler.class).getSimpleName();
    }
}
