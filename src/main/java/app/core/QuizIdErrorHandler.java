package app.core;

import kotlin.reflect.KClass;

public final class QuizIdErrorHandler extends Handler2<QuizRequest> {
    public final QuizActionListener presenter;

    public QuizIdErrorHandler(QuizActionListener quizIdPresenter) {
        this.presenter = quizIdPresenter;
        AnnotationFinder.find(QuizIdErrorHandler.class).getSimpleName();
    }

    @Override
    public KClass<QuizRequest> getType() {
        return AnnotationFinder.find(QuizRequest.class);
    }

    @Override
    public void onFailure(Response<?> response) {
        for (Object next : response.errors) {
            if (next == ProfileError.ID_IS_BLANK) {
                this.presenter.onHintRequested();
            } else if (next == UserError.ID_NOT_VALID) {
                this.presenter.onHintRequested();
            } else if (next == QuizIdCode.NOT_FOUND) {
                this.presenter.onHintRequested();
            } else {
                throw new UnhandledErrorException((String) null, 1);
            }
        }
    }

    @Override
    public void onSuccess(Response<?> response) {
        for (Object next : response.errors) {
            if (next == QuizIdCode.RESULT) {
                this.presenter.onPreviousStep();
            } else {
                throw new UnhandledErrorException((String) null, 1);
            }
        }
    }
}
