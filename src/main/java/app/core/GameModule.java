package app.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds two processing chains over the same four repositories. Each chain is built on first
 * access of mainChain or secondaryChain and reused after that.
 */
public final class GameModule {
    public final EventPublisher dataSource;

    public final UnitAnswerRepository rules;

    public final UnitQuizRepository store;

    public final LevelStateRepository config;

    public final String tag;

    public final LazyValue mainChain;

    public final LazyValue secondaryChain;

    public GameModule(
            EventPublisher dataSource,
            UnitAnswerRepository rules,
            UnitQuizRepository store,
            LevelStateRepository config) {
        this.dataSource = dataSource;
        this.rules = rules;
        this.store = store;
        this.config = config;
        this.tag = ((ClassDescriptor) AnnotationFinder.find(GameModule.class)).getSimpleName();
        this.mainChain = LazyFactory.lazy(
                new MainChainProvider()
        );
        this.secondaryChain = LazyFactory.lazy(
                new SecondaryChainProvider()
        );
    }

    public final class MainChainProvider extends LambdaBase implements ResultCallback {

        MainChainProvider() {
            super(0);
        }

        /**
         * Query chain: validation is outermost, then conversion, then routing to a handler. The
         * wrapping order at the end fixes this nesting.
         */
        @Override
        public Object invoke() {
            GameModule module = GameModule.this;
            UnitProgressQueryHandler progressHandler = new UnitProgressQueryHandler(module.rules, module.store);
            UnitProgressQueryValidator progressValidator = new UnitProgressQueryValidator();
            UnitProgressResultConverter progressConverter = new UnitProgressResultConverter();
            AnswerHistoryQueryHandler historyHandler = new AnswerHistoryQueryHandler(module.rules);
            AnswerHistoryQueryValidator historyValidator = new AnswerHistoryQueryValidator();
            AnswerHistoryResultConverter historyConverter = new AnswerHistoryResultConverter();
            AnswerCountQueryHandler countHandler = new AnswerCountQueryHandler(module.rules);
            AnswerCountQueryValidator countValidator = new AnswerCountQueryValidator();
            AnswerCountResultConverter countConverter = new AnswerCountResultConverter();
            UnitQuizQueryHandler quizHandler = new UnitQuizQueryHandler(module.rules, module.store);
            UnitQuizQueryValidator quizValidator = new UnitQuizQueryValidator();
            UnitQuizResultConverter quizConverter = new UnitQuizResultConverter();
            AnswerScoreQueryHandler scoreHandler = new AnswerScoreQueryHandler(module.rules);
            AnswerScoreQueryValidator scoreValidator = new AnswerScoreQueryValidator();
            AnswerScoreResultConverter scoreConverter = new AnswerScoreResultConverter();
            LevelStateQueryHandler levelHandler = new LevelStateQueryHandler(module.rules, module.store, module.config);
            LevelStateQueryValidator levelValidator = new LevelStateQueryValidator();
            QuizSummaryQueryHandler summaryHandler = new QuizSummaryQueryHandler(module.rules, module.store);
            QuizSummaryQueryValidator summaryValidator = new QuizSummaryQueryValidator();
            QuizSummaryResultConverter summaryConverter = new QuizSummaryResultConverter();
            UnitListQueryHandler unitListHandler = new UnitListQueryHandler(module.rules, module.store);
            UnitListQueryValidator unitListValidator = new UnitListQueryValidator();
            // Eight validators, one per handler. Level state and unit list have no converter, so
            // only six converters are registered. A new query type needs a handler, a validator
            // and, if its result is converted, a converter.
            ValidatorRegistry v = new ValidatorRegistry(Lists.asList(new QueryValidator[]{levelValidator, progressValidator,
                    summaryValidator, historyValidator, countValidator, quizValidator, scoreValidator, unitListValidator}));
            ArrayList converters = new ArrayList<>();
            converters.add(progressConverter);
            converters.add(historyConverter);
            converters.add(countConverter);
            converters.add(quizConverter);
            converters.add(scoreConverter);
            converters.add(summaryConverter);
            ArrayList handlers = new ArrayList<>();
            handlers.add(levelHandler);
            handlers.add(summaryHandler);
            handlers.add(progressHandler);
            handlers.add(historyHandler);
            handlers.add(countHandler);
            handlers.add(quizHandler);
            handlers.add(scoreHandler);
            handlers.add(unitListHandler);
            QueryHandlerRegistry h = new QueryHandlerRegistry(handlers);
            // This list is empty, so the dispatcher has no listeners unless some are added later.
            // Each chain gets its own dispatcher.
            ArrayList listeners = new ArrayList<>();
            EventDispatcher2 e = new EventDispatcher2(listeners);
            ConverterRegistry c = new ConverterRegistry(converters);
            QueryRouter q = new QueryRouter(h, e, module.dataSource);
            ConvertingPipeline inner = new ConvertingPipeline(q, c);
            return new ValidatingPipeline(inner, v);
        }
    }

    public final class SecondaryChainProvider extends LambdaBase implements ResultCallback {

        SecondaryChainProvider() {
            super(0);
        }

        /**
         * Command chain: validation, then mapping, then routing. Only the answer command has a
         * validator and a mapper; the store and update commands have neither.
         */
        @Override
        public Object invoke() {
            GameModule module = GameModule.this;
            QuizStoreCommandHandler storeHandler = new QuizStoreCommandHandler(module.store);
            QuizUpdateCommandHandler updateHandler = new QuizUpdateCommandHandler(module.store);
            AnswerCommandHandler answerHandler = new AnswerCommandHandler(module.rules, module.store, module.config);
            AnswerCommandValidator answerValidator = new AnswerCommandValidator();
            AnswerCommandMapper answerMapper = new AnswerCommandMapper();
            CommandValidatorRegistry v = new CommandValidatorRegistry(Collections.singletonList(answerValidator));
            ArrayList mappers = new ArrayList<>();
            mappers.add(answerMapper);
            ArrayList handlers = new ArrayList<>();
            handlers.add(storeHandler);
            handlers.add(answerHandler);
            handlers.add(updateHandler);
            HandlerRegistry r = new HandlerRegistry(handlers);
            ArrayList listeners = new ArrayList<>();
            EventDispatcher2 e = new EventDispatcher2(listeners);
            MapperRegistry m = new MapperRegistry(mappers);
            CommandRouter inner = new CommandRouter(r, e, module.dataSource);
            DispatchingPipeline dispatcher = new DispatchingPipeline(inner, m);
            return new QueryValidationMiddleware(dispatcher, v);
        }
    }
}
