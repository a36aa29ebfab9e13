package app.core;

import kotlin.reflect.KClass;

import java.util.Iterator;
import kotlin.jvm.internal.Reflection;

public final class TimedEntryErrorHandler extends RequestHandler<TimedEntryForm> {

    public final TimedEntryActions handler;

    public final String tag;

    @Override
    public KClass<TimedEntryForm> getType() {
        return Reflection.getOrCreateKotlinClass(TimedEntryForm.class);
    }

    /**
     * Every recognised error calls onAccept once, so two matching errors call it twice. Any other
     * error throws UnhandledErrorException, after earlier matches have already fired.
     */
    @Override
    public void onSuccess(Response<?> result) {
        Iterator iterator = result.errors.iterator();

        while(iterator.hasNext()) {
            ValidationError error = (ValidationError) iterator.next();
            if (error == ViewEvent.ERROR) {
                this.handler.onAccept();
            } else if (error == TimedEntryErrorCode.MISSING) {
                this.handler.onAccept();
            } else if (error == ProfileError.ID_IS_BLANK) {
                this.handler.onAccept();
            } else {
                if (error != UserError.ID_NOT_VALID) {
                    throw new UnhandledErrorException(null, 1);
                }

                this.handler.onAccept();
            }
        }

    }

    /**
     * CREATED maps to onEdit and UPDATED to onCancel; anything else throws. Errors are compared by
     * identity, so only the shared constants match.
     */
    @Override
    public void onFailure(Response<?> result) {
        Iterator iterator = result.errors.iterator();

        while(iterator.hasNext()) {
            ValidationError error = (ValidationError) iterator.next();
            if (error == ViewEvent.CREATED) {
                this.handler.onEdit();
            } else {
                if (error != ViewEvent.UPDATED) {
                    throw new UnhandledErrorException(null, 1);
                }

                this.handler.onCancel();
            }
        }

    }

    public TimedEntryErrorHandler(TimedEntryActions handler) {
        super();
        this.handler = handler;
        this.tag = Reflection.getOrCreateKotlinClass(TimedEntryErrorHandler.class).getSimpleName();
    }
}
