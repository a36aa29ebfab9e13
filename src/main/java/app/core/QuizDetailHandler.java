/*
 * Routes the outcome of a QuizDetailParams query to a QuizDetailListener. onFailure maps each
 * error code in the response to the empty or retry view, and treats blank and invalid ids as
 * retry. onSuccess casts the response value to QuizDetailResult and passes it to showResult once
 * per RESULT code. Any unlisted code throws UnhandledErrorException and stops the loop partway, so
 * listener calls already made for earlier codes stay made.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class QuizDetailHandler extends QueryHandlerBase<QuizDetailParams> {
    public final QuizDetailListener listener;

    public QuizDetailHandler(QuizDetailListener quizDetailListener) {
        this.listener = quizDetailListener;
        // Computes the simple class name and discards it, leaving the handler's state unchanged.
        Reflection.getOrCreateKotlinClass(QuizDetailHandler.class).getSimpleName();
    }

    @Override
    public KClass<QuizDetailParams> getType() {
        return Reflection.getOrCreateKotlinClass(QuizDetailParams.class);
    }

    @Override
    public void onFailure(Response<?> response) {
        // Codes are compared with ==, so only the identical constant objects match. An empty
        // errors list calls nothing on the listener.
        for (Object next : response.errors) {
            if (next == QuizDetailCode.EMPTY) {
                this.listener.showEmpty();
            } else if (next == QuizDetailCode.RETRY) {
                this.listener.showRetry();
            } else if (next == ProfileError.ID_IS_BLANK) {
                this.listener.showRetry();
            } else if (next == UserError.ID_NOT_VALID) {
                this.listener.showRetry();
            } else {
                throw new UnhandledErrorException(null, 1);
            }
        }
    }

    @Override
    public void onSuccess(Response<?> response) {
        // The cast runs before the loop, so a value of another type throws ClassCastException even
        // when errors is empty.
        QuizDetailResult result = (QuizDetailResult) response.value;
        for (Object next : response.errors) {
            if (next == QuizDetailCode.RESULT) {
                this.listener.showResult(result);
            } else {
                throw new UnhandledErrorException(null, 1);
            }
        }
    }
}
