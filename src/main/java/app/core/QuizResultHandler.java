package app.core;

public final class QuizResultHandler extends QueryHandlerBase<QuizResultParams> {
    public final QuizResultListener listener;

    public QuizResultHandler(QuizResultListener quizResultListener) {
        this.listener = quizResultListener;
        ((LookupAnnotation) AnnotationFinder.find(QuizResultHandler.class)).getTag();
    }

    @Override
    public TypeToken<QuizResultParams> getType() {
        return AnnotationFinder.find(QuizResultParams.class);
    }

    @Override
    public void onFailure(Response<?> response) {
        for (Object next : response.errors) {
            if (next == QuizResultCode.EMPTY) {
                this.listener.showEmpty();
            } else if (next == QuizResultCode.RETRY) {
                this.listener.showRetry();
            } else if (next == ProfileError.ID_IS_BLANK) {
                this.listener.showRetry();
            } else if (next == UserError.ID_NOT_VALID) {
                this.listener.showRetry();
            } else {
                throw new UnhandledErrorException((String) null, 1);
            }
        }
    }

    @Override
    public void onSuccess(Response<?> response) {
        Id id = (Id) response.value;
        for (Object next : response.errors) {
            if (next == QuizResultCode.RESULT) {
                this.listener.showResult(id);
            } else {
                throw new UnhandledErrorException((String) null, 1);
            }
        }
    }
}
