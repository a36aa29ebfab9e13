/*
 * Maps response codes for a QuizRequest onto a QuizIdPresenter. onSuccess turns blank or invalid
 * id codes into showInvalidId and NOT_FOUND into showNotFound. onFailure turns each RESULT code
 * into showQuiz. An unlisted code throws UnhandledErrorException and leaves the remaining codes
 * unprocessed.
 */
package app.core;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class QuizIdErrorHandler extends RequestHandler<QuizRequest> {
    public final QuizIdPresenter presenter;

    public QuizIdErrorHandler(QuizIdPresenter quizIdPresenter) {
        this.presenter = quizIdPresenter;
        Reflection.getOrCreateKotlinClass(QuizIdErrorHandler.class).getSimpleName();
    }

    @Override
    public KClass<QuizRequest> getType() {
        return Reflection.getOrCreateKotlinClass(QuizRequest.class);
    }

    @Override
    public void onSuccess(Response<?> response) {
        // Each code is handled on its own, so a list holding both ID_IS_BLANK and ID_NOT_VALID
        // calls showInvalidId twice.
        for (Object next : response.errors) {
            if (next == ProfileError.ID_IS_BLANK) {
                this.presenter.showInvalidId();
            } else if (next == UserError.ID_NOT_VALID) {
                this.presenter.showInvalidId();
            } else if (next == QuizIdCode.NOT_FOUND) {
                this.presenter.showNotFound();
            } else {
                throw new UnhandledErrorException(null, 1);
            }
        }
    }

    @Override
    public void onFailure(Response<?> response) {
        // An empty errors list makes no presenter call at all.
        for (Object next : response.errors) {
            if (next == QuizIdCode.RESULT) {
                this.presenter.showQuiz();
            } else {
                throw new UnhandledErrorException(null, 1);
            }
        }
    }
}
