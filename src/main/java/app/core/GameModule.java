/*
 * Holds four repositories and an event publisher, and builds two request pipelines from them on
 * first use. mainChain nests a ValidatingPipeline around a ConvertingPipeline around a QueryRouter
 * that holds eight handlers. secondaryChain nests a QueryValidationMiddleware around a
 * DispatchingPipeline around a CommandRouter that holds three handlers. Each lazy builds its chain
 * on the first getValue and then keeps returning that same object. Both routers share the same
 * dataSource.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameModule {
    /**
     * Passed to both routers, so events from either chain reach the same publisher.
     */
    public final EventPublisher dataSource;

    /**
     * Given to every handler in the main chain and to LoadQuizQueryHandler in the secondary one.
     */
    public final UnitAnswerRepository rules;

    public final UnitQuizRepository store;

    public final LevelStateRepository config;

    public final String tag;

    public final Lazy mainChain;

    public final Lazy secondaryChain;

    public GameModule(
            EventPublisher dataSource,
            UnitAnswerRepository rules,
            UnitQuizRepository store,
            LevelStateRepository config) {
        this.dataSource = dataSource;
        this.rules = rules;
        this.store = store;
        this.config = config;
        this.tag = Reflection.getOrCreateKotlinClass(GameModule.class).getSimpleName();
        // The chains are built inside their providers, which read this module's fields, so those
        // fields must be assigned before either lazy is first read.
        this.mainChain = LazyKt.lazy(
                new MainChainProvider()
        );
        this.secondaryChain = LazyKt.lazy(
                new SecondaryChainProvider()
        );
    }

    public final class MainChainProvider extends Lambda implements Function0 {

        MainChainProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            GameModule module = GameModule.this;
            DeleteQuizCommandHandler progressHandler = new DeleteQuizCommandHandler(module.rules, module.store);
            UnitProgressQueryValidator progressValidator = new UnitProgressQueryValidator();
            QuizRequestValidator progressConverter = new QuizRequestValidator();
            SubmitMatchGameAnswerCommandHandler historyHandler = new SubmitMatchGameAnswerCommandHandler(module.rules);
            QuizQuestionValidator historyValidator = new QuizQuestionValidator();
            QuizQuestionRecordFactory historyConverter = new QuizQuestionRecordFactory();
            SubmitMathPuzzleAnswerCommandHandler countHandler = new SubmitMathPuzzleAnswerCommandHandler(module.rules);
            QuizSessionValidator countValidator = new QuizSessionValidator();
            QuizSessionRecordFactory countConverter = new QuizSessionRecordFactory();
            SubmitKeypadAnswerCommandHandler quizHandler = new SubmitKeypadAnswerCommandHandler(module.rules, module.store);
            QuizAnswerValidator quizValidator = new QuizAnswerValidator();
            QuizAnswerRecordFactory quizConverter = new QuizAnswerRecordFactory();
            SubmitOperationPuzzleAnswerCommandHandler scoreHandler = new SubmitOperationPuzzleAnswerCommandHandler(module.rules);
            TimedEntryValidator scoreValidator = new TimedEntryValidator();
            TimedEntryConverter scoreConverter = new TimedEntryConverter();
            CreateQuizCommandHandler levelHandler = new CreateQuizCommandHandler(module.rules, module.store, module.config);
            QuizModeBinder levelValidator = new QuizModeBinder();
            SubmitNumberPuzzleAnswerCommandHandler summaryHandler = new SubmitNumberPuzzleAnswerCommandHandler(module.rules, module.store);
            QuizSummaryQueryValidator summaryValidator = new QuizSummaryQueryValidator();
            GameSettingsConverter summaryConverter = new GameSettingsConverter();
            ClearQuizCommandHandler unitListHandler = new ClearQuizCommandHandler(module.rules, module.store);
            QuizTypeBinder unitListValidator = new QuizTypeBinder();
            // Eight validators, one per handler, in the order listed. The two binders sit in this
            // list rather than among the converters.
            ValidatorRegistry v = new ValidatorRegistry(Arrays.<Validator<Request>>asList(new Validator[]{levelValidator, progressValidator,
                    summaryValidator, historyValidator, countValidator, quizValidator, scoreValidator, unitListValidator}));
            // Six converters. The create and clear handlers have no converter here.
            ArrayList converters = new ArrayList<>();
            converters.add(progressConverter);
            converters.add(historyConverter);
            converters.add(countConverter);
            converters.add(quizConverter);
            converters.add(scoreConverter);
            converters.add(summaryConverter);
            // Eight handlers in this order; the HandlerRegistry receives the list as built.
            ArrayList handlers = new ArrayList<>();
            handlers.add(levelHandler);
            handlers.add(summaryHandler);
            handlers.add(progressHandler);
            handlers.add(historyHandler);
            handlers.add(countHandler);
            handlers.add(quizHandler);
            handlers.add(scoreHandler);
            handlers.add(unitListHandler);
            HandlerRegistry h = new HandlerRegistry(handlers);
            // An empty listener list, so the dispatcher starts with no listeners unless one is
            // added to this list later.
            ArrayList listeners = new ArrayList<>();
            DomainEventDispatcher e = new DomainEventDispatcher(listeners);
            ConverterRegistry c = new ConverterRegistry(converters);
            QueryRouter q = new QueryRouter(h, e, module.dataSource);
            ConvertingPipeline inner = new ConvertingPipeline(q, c);
            // Returns the ValidatingPipeline as the outermost layer, wrapping the
            // ConvertingPipeline, which wraps the QueryRouter.
            return new ValidatingPipeline(inner, v);
        }
    }

    public final class SecondaryChainProvider extends Lambda implements Function0 {

        SecondaryChainProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            GameModule module = GameModule.this;
            GetQuizStateQueryHandler storeHandler = new GetQuizStateQueryHandler(module.store);
            FindLastQuizQueryHandler updateHandler = new FindLastQuizQueryHandler(module.store);
            LoadQuizQueryHandler answerHandler = new LoadQuizQueryHandler(module.rules, module.store, module.config);
            QuizIdBlankValidator answerValidator = new QuizIdBlankValidator();
            QuizStatsTransformer answerMapper = new QuizStatsTransformer();
            // The only validator in the secondary chain checks query ids.
            CommandValidatorRegistry v = new CommandValidatorRegistry(Collections.<Validator<Query>>singletonList(answerValidator));
            ArrayList mappers = new ArrayList<>();
            mappers.add(answerMapper);
            ArrayList handlers = new ArrayList<>();
            // Handlers are added in the order state, load, find-last.
            handlers.add(storeHandler);
            handlers.add(answerHandler);
            handlers.add(updateHandler);
            CommandHandlerRegistry r = new CommandHandlerRegistry(handlers);
            ArrayList listeners = new ArrayList<>();
            DomainEventDispatcher e = new DomainEventDispatcher(listeners);
            MapperRegistry m = new MapperRegistry(mappers);
            CommandRouter inner = new CommandRouter(r, e, module.dataSource);
            DispatchingPipeline dispatcher = new DispatchingPipeline(inner, m);
            // Returns the QueryValidationMiddleware as the outermost layer, wrapping the
            // DispatchingPipeline, which wraps the CommandRouter.
            return new QueryValidationMiddleware(dispatcher, v);
        }
    }
}
