package app.core;

import kotlin.reflect.KClass;

import java.util.Iterator;
import kotlin.jvm.internal.Reflection;

public final class TimedEntryErrorHandler extends RequestHandler<TimedEntryForm> {

    public final TimedEntryActions handler;

    public final String tag;

    @Override
    public KClass<TimedEntryForm> getType() {
        KClass<TimedEntryForm> type = Reflection.getOrCreateKotlinClass(TimedEntryForm.class);
        return type;
    }

    /**
     * Every recognised error calls onAccept once, so two matching errors call it twice. Any other
     * error throws UnhandledErrorException, after earlier matches have already fired.
     */
    @Override
    public void onSuccess(Response<?> result) {
        Iterator iterator = result.errors.iterator();

        while(iterator.hasNext()) {
            ValidationError current = (ValidationError)iterator.next();
            ValidationError error = current;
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
            ValidationError current = (ValidationError)iterator.next();
            ValidationError error = current;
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
        KClass classInfo = (KClass) Reflection.getOrCreateKotlinClass(TimedEntryErrorHandler.class);
        this.tag = classInfo.getSimpleName();
    }
}
