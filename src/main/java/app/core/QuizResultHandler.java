/*
 * Routes the outcome of a QuizResultParams query to a QuizResultListener, in the same pattern as
 * QuizDetailHandler. onFailure sends EMPTY to showEmpty2, and sends RETRY, blank ids and invalid
 * ids to showRetry2. onSuccess casts the response value to Id and passes it to showResult once per
 * RESULT code. Any other code throws UnhandledErrorException, and listener calls already made stay
 * made.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class QuizResultHandler extends QueryHandlerBase<QuizResultParams> {
    public final QuizResultListener listener;

    public QuizResultHandler(QuizResultListener quizResultListener) {
        this.listener = quizResultListener;
        Reflection.getOrCreateKotlinClass(QuizResultHandler.class).getSimpleName();
    }

    @Override
    public KClass<QuizResultParams> getType() {
        return Reflection.getOrCreateKotlinClass(QuizResultParams.class);
    }

    @Override
    public void onFailure(Response<?> response) {
        // Matching is by identity with ==. An empty list leaves the listener untouched.
        for (Object next : response.errors) {
            if (next == QuizResultCode.EMPTY) {
                this.listener.showEmpty2();
            } else if (next == QuizResultCode.RETRY) {
                this.listener.showRetry2();
            } else if (next == ProfileError.ID_IS_BLANK) {
                this.listener.showRetry2();
            } else if (next == UserError.ID_NOT_VALID) {
                this.listener.showRetry2();
            } else {
                throw new UnhandledErrorException(null, 1);
            }
        }
    }

    @Override
    public void onSuccess(Response<?> response) {
        // The cast happens before the codes are examined, so a value that is not an Id fails with
        // ClassCastException even if no RESULT code follows.
        Id id = (Id) response.value;
        for (Object next : response.errors) {
            if (next == QuizResultCode.RESULT) {
                this.listener.showResult(id);
            } else {
                throw new UnhandledErrorException(null, 1);
            }
        }
    }
}
