/*
 * Robolectric tests that drive the app's MessageBus end to end. A test registers presenters for a
 * view model with screen, sends a command or query, and waits in send for the state the view model
 * publishes on the main looper. Most tests first create a quiz with QuizModeKey, then check both
 * the published state and what the repositories read back. The games list pairs each QuizType with
 * its own view model, answer presenter and answer-request factory, so the answer tests treat all
 * five games in one loop.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import ocos.mathset.app.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Issues 8 and 6 through the request bus as the app builds it: MyApplication's AppDatabaseHolder
 * (database, repositories, GameModule, MessageBus). Presenters are registered on the bus with the
 * games' own view models, as the screens do, and the test reads the state each view model publishes.
 */
@RunWith(RobolectricTestRunner::class)
class RequestBusTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val holder = app.getClient()
    private val bus = holder.messageBus

    /** A game: its type, its view model, its answer presenter and the answer request its screen sends. */
    private class Game(val type: QuizType, val vm: PuzzleViewModel, presenter: (PuzzleViewModel) -> RequestHandler<*>,
                       val answer: (String, Question, Boolean) -> Request) {
        /**
         * The presenter is built at construction from this game's own vm. Its type is the key
         * under which Game.screen registers it on the bus.
         */
        val presenter = presenter(vm)
    }

    /**
     * A right answer is the solution's value truncated to an int, and a wrong one is that value
     * plus 1. For 2 + 3, the right answer is 5 and the wrong one is 6.
     */
    private fun value(q: Question, right: Boolean) = q.solution.evaluate().toInt() + if (right) 0 else 1

    /**
     * For OPERATOR_CHOICE, a right answer sends the question's operator value and a wrong one
     * sends the value of the first Operation that differs from it.
     */
    private val games = listOf(
        Game(QuizType.BASIC, KeypadViewModel(), { QuizAnswerStateHandler(it as KeypadViewModel) },
            { id, q, right -> QuizAnswerCommand(id, q.seed, value(q, right)) }),
        Game(QuizType.EXTENDED, MenuViewModel(), { QuizQuestionStateHandler(it as MenuViewModel) },
            { id, q, right -> QuizQuestionRequest(id, q.seed, value(q, right)) }),
        Game(QuizType.MULTIPLE_CHOICE, ScreenViewModel(), { QuizSessionStateHandler(it as ScreenViewModel) },
            { id, q, right -> QuizSessionRequest(id, q.seed, value(q, right)) }),
        Game(QuizType.MIXED, GameSettingsViewModel(), { GameSettingsErrorHandler(it as GameSettingsViewModel) },
            { id, q, right ->
                val (l, r) = listOf(0 to 0, 1 to 0, 0 to 1, 1 to 1).map { (dl, dr) -> q.solution.left.evaluate().toInt() + dl to q.solution.right.evaluate().toInt() + dr }
                    .first { (l, r) -> right == (BinaryExpression(Constant(l), q.solution.operator, Constant(r)).evaluate() == q.solution.evaluate()) }
                // The MIXED game answers with operands, not a result. It tries (left, right),
                // (left+1, right), (left, right+1) and (left+1, right+1) and keeps the first pair
                // whose result equals the solution exactly when right is true. For 2 + 3, a right
                // answer keeps (2, 3), while a wrong one takes (3, 3), which gives 6.
                GameSettingsForm(l, r, id, 0) }),
        Game(QuizType.OPERATOR_CHOICE, TimedEntryViewModel(), { TimedEntryErrorHandler(it as TimedEntryViewModel) },
            { id, q, right -> TimedEntryForm(id, q.seed, if (right) q.solution.operator.value
                else Operation.values().first { it != q.solution.operator }.value) }))

    /** Registers the presenters every game screen registers (PuzzleCommonActivity.registerAnswerHandlers). */
    private fun <T : PuzzleViewModel> screen(vm: T): T {
        // Both maps are keyed by presenter type. Registering another screen therefore replaces the
        // presenters an earlier screen put there, and the bus answers into the view model
        // registered last.
        listOf(QuizModeAdapter(vm), QuizIdErrorHandler(vm), QuizTypeAdapter(vm)).forEach { bus.commandPresenters[it.type] = it }
        listOf(QuizResultHandler(vm), QuizActionController(vm), QuizDetailHandler(vm)).forEach { bus.queryPresenters[it.type] = it }
        return vm
    }

    /**
     * The game's answer presenter is put in after the common ones, under its own type.
     */
    private fun Game.screen() = screen(vm).also { bus.commandPresenters[presenter.type] = presenter }

    /** Sends through the bus and returns the state the view model publishes on the main thread. */
    private fun send(vm: PuzzleViewModel, send: MessageBus.() -> Unit): ValidationError? {
        // The state is cleared first, so a value left over from an earlier send cannot pass as
        // this send's result.
        vm.mutableState.value = null
        bus.send()
        // Runs up to 1000 rounds of main-looper tasks with 10 ms sleeps, about 10 seconds in all.
        // The first non-null state is returned, and null means nothing was published in that time.
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            vm.state.value?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun create(vm: PuzzleViewModel, type: QuizType): Id {
        // A new quiz must be confirmed with CONFIRMED. Its id is the one the presenter left in
        // currentQuestion.
        assertEquals(ConfirmErrors.CONFIRMED, send(vm) { sendCommand(QuizModeKey(type)) })
        return vm.currentQuestion
    }

    private fun text(questions: List<Question>) = questions.map {
        "${it.solution.left.evaluate()} ${it.solution.operator} ${it.solution.right?.evaluate()} ${it.choices.map { c -> c.evaluate() }}"
    }

    @Test
    fun quizModeKeyCreatesAQuizAndItsState() = runBlocking {
        // Both stores must hold the new quiz: the answer repository under its id with the
        // requested type, and the quiz state for that type pointing to it.
        val id = create(screen(PuzzleViewModel()), QuizType.EXTENDED)
        assertEquals(QuizType.EXTENDED, holder.answerRepository.findById(id).type)
        assertEquals(id, holder.quizRepository.findByType(QuizType.EXTENDED)!!.quizId)
    }

    /** "None yet" is the presenter's own empty call (showEmpty2), which the screen answers by creating a quiz. */
    @Test
    fun quizResultParamsFindsTheLastQuizOfATypeOrAnswersThereIsNone() {
        val vm = screen(PuzzleViewModel())
        assertEquals(LoadErrors.EMPTY2, send(vm) { sendQuery(QuizResultParams(QuizType.MIXED)) })
        val id = create(vm, QuizType.MIXED)
        // Clearing currentQuestion makes the second query prove that it sets the id again by
        // itself.
        vm.currentQuestion = null
        assertEquals(LoadErrors.SELECTED, send(vm) { sendQuery(QuizResultParams(QuizType.MIXED)) })
        assertEquals(id, vm.currentQuestion)
    }

    @Test
    fun quizDetailParamsLoadsTheQuestionsOfTheQuiz() = runBlocking {
        val vm = screen(PuzzleViewModel())
        val id = create(vm, QuizType.MULTIPLE_CHOICE)
        assertEquals(ResultErrors.RESULT, send(vm) { sendQuery(QuizDetailParams(id.asString())) })
        // The questions the presenter placed in binding.items must print like the stored ones, and
        // session.stateId must hold the quiz id.
        assertEquals(text(holder.answerRepository.findById(id).questions), text(vm.binding.items))
        assertEquals(id, vm.session.stateId)
    }

    @Test
    fun quizTypeStateReportsTheProgressOfATypeOrSkipsWhenThereIsNone() = runBlocking {
        val vm = screen(PuzzleViewModel())
        // With no BASIC state the query gives SKIP. After one right and one wrong answer saved
        // through update, session must equal the QuizResult with 1, 1, 1, false and BASIC.
        assertEquals(QuizErrors.SKIP, send(vm) { sendQuery(QuizTypeState(QuizType.BASIC)) })
        val id = create(vm, QuizType.BASIC)
        val state = holder.quizRepository.findByType(QuizType.BASIC)!!
        state.recordAnswer(true)
        state.recordAnswer(false)
        holder.quizRepository.update(state)
        assertEquals(QuizErrors.RESULT, send(vm) { sendQuery(QuizTypeState(QuizType.BASIC)) })
        assertEquals(QuizResult(id, 1, 1, 1, false, QuizType.BASIC), vm.session)
    }

    @Test
    fun quizTypeKeyClearsThatTypeOnly() = runBlocking {
        val vm = screen(PuzzleViewModel())
        val cleared = create(vm, QuizType.BASIC)
        val kept = create(vm, QuizType.MIXED)
        // Clearing BASIC must remove its state and its quiz and leave MIXED's. Afterwards the
        // result query answers EMPTY2, as for a type never created.
        assertEquals(ExitErrors.NEXT, send(vm) { sendCommand(QuizTypeKey(QuizType.BASIC)) })
        assertNull(holder.quizRepository.findByType(QuizType.BASIC))
        assertThrows(ConflictException::class.java) { runBlocking { holder.answerRepository.findById(cleared) } }
        assertEquals(kept, holder.quizRepository.findByType(QuizType.MIXED)!!.quizId)
        assertEquals(LoadErrors.EMPTY2, send(vm) { sendQuery(QuizResultParams(QuizType.BASIC)) })
    }

    /**
     * Issues 6 and 8: each game's right and wrong answer reach its handler and come back to its
     * presenter; the keypad's and the number puzzle's handlers also record both in the quiz state.
     */
    @Test
    fun eachGamesRightAndWrongAnswerReachItsPresenter() = runBlocking {
        // Each game registers its presenters before its quiz is made. The right answer must
        // publish CREATED and then the wrong one UPDATED.
        for (game in games) {
            val vm = game.screen()
            val id = create(vm, game.type)
            val question = holder.answerRepository.findById(id).questions[0]
            assertEquals(game.type.name, ViewEvent.CREATED, send(vm) { sendCommand(game.answer(id.asString(), question, true)) })
            assertEquals(game.type.name, ViewEvent.UPDATED, send(vm) { sendCommand(game.answer(id.asString(), question, false)) })
            // The stored state is checked only for BASIC and MIXED, expecting position 1 with one
            // right and one wrong answer.
            if (game.type == QuizType.BASIC || game.type == QuizType.MIXED) {
                val state = holder.quizRepository.findByType(game.type)!!
                assertEquals(game.type.name, listOf(1, 1, 1), listOf(state.position, state.correctCount, state.wrongCount))
            }
        }
    }

    /** An answer to a question the quiz does not have is the game's error state, not a crash of the bus. */
    @Test
    fun anAnswerToAQuestionTheQuizDoesNotHaveIsAnError() = runBlocking {
        for (game in games) {
            val vm = game.screen()
            val id = create(vm, game.type)
            // Setting seed to -1 on the read-back question makes its answer refer to a question
            // the quiz does not have.
            val stranger = holder.answerRepository.findById(id).questions[0].apply { seed = -1 }
            // MIXED's answer factory uses no seed, so for that game a GameSettingsForm built
            // directly is sent instead.
            val request = if (game.type == QuizType.MIXED) GameSettingsForm(1, 1, id.asString(), 99) else game.answer(id.asString(), stranger, true)
            assertEquals(game.type.name, ViewEvent.ERROR, send(vm) { sendCommand(request) })
        }
    }

    /**
     * A blank id is ID_IS_BLANK and a malformed one ID_NOT_VALID, from the chains GameModule builds,
     * and the bus hands both to the presenter, which shows them; a well-formed unknown id is not one of them.
     */
    @Test
    fun blankOrMalformedQuizIdsComeBackAsTheValidatorsErrorCodes() = runBlocking {
        val any = Question(BinaryExpression(Constant(1), Operation.ADDITION, Constant(1)), listOf(Constant(2)))
        // All game screens are registered first and vm last, so the common presenters publish to
        // vm while each game's answer presenter keeps its own view model.
        val requests = games.map { Triple(it.screen(), it.answer, ViewEvent.ERROR) }
        val vm = screen(PuzzleViewModel())
        for ((screen, answer, shown) in requests + Triple(vm, { id: String, _: Question, _: Boolean -> QuizRequest(id) }, NavErrors.HINT)) {
            // For each bad id, the request's own chain result must hold the expected code. Then
            // the bus must make the screen show its error state: ERROR for the games and HINT for
            // QuizRequest. A single space counts as blank here.
            for ((id, code) in listOf(" " to ProfileError.ID_IS_BLANK, "zz" to UserError.ID_NOT_VALID)) {
                val request = answer(id, any, true)
                // mainChain.value is cast to Pipeline, so this check depends on that being its
                // runtime type.
                assertTrue("$request '$id'", code in (holder.gameModule.mainChain.value as Pipeline<*>).process(request).errors)
                assertEquals("$request '$id'", shown, send(screen) { sendCommand(request) })
            }
        }
        // A well-formed unknown id passes validation and gives HINT_REQUEST instead.
        assertEquals(NavErrors.HINT_REQUEST, send(vm) { sendCommand(QuizRequest(Id().asString())) })
        for ((id, code) in listOf("" to ProfileError.ID_IS_BLANK, "zz" to UserError.ID_NOT_VALID)) {
            // The query chain must report exactly the one code. Through the bus, both bad ids give
            // RETRY, while a valid unknown id gives EMPTY.
            assertEquals(listOf(code), (holder.gameModule.secondaryChain.value as Dispatcher).dispatch(QuizDetailParams(id)).errors)
            assertEquals(ResultErrors.RETRY, send(vm) { sendQuery(QuizDetailParams(id)) })
        }
        assertEquals(ResultErrors.EMPTY, send(vm) { sendQuery(QuizDetailParams(Id().asString())) })
    }

    @Test
    fun theEventsOfAHandledRequestAreRowsOfTheEventsTable() {
        val id = create(screen(PuzzleViewModel()), QuizType.BASIC)
        // Events are kept in a separate database file, opened read-only here. Creating one BASIC
        // quiz must leave exactly one row, and that row must name the QuizMap class and the quiz
        // id.
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath(AppDatabaseHolder.EVENT_DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY)
        val cursor = db.rawQuery("SELECT event FROM events_table", null)
        val rows = ArrayList<String>()
        while (cursor.moveToNext()) rows.add(cursor.getString(0))
        cursor.close()
        db.close()
        assertEquals(1, rows.size)
        assertTrue(rows[0], rows[0].contains(QuizMap::class.java.name) && rows[0].contains(id.asString()))
    }
}
