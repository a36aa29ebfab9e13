/*
 * Stores quizzes as three kinds of rows and reads them back. There is one quiz row held through
 * database, one question row per question through quizDao, and one option row per choice through
 * dispatchers, keyed by the question row's id. save() and update() break a Quiz into these rows,
 * findById() rebuilds it through mapQuestions(), and delete() removes option rows, then question
 * rows, then the quiz row. Only mapQuestions() fills in a Question's seed, so delete() and
 * update() reach option rows only for questions carrying that seed.
 */
package app.core

import android.database.sqlite.SQLiteException
import javax.inject.Inject

class RoomQuizDataSource
    @Inject
    constructor(
        private val database: Marker,
        private val quizDao: MathPuzzleQuestionDao,
        private val dispatchers: MathPuzzleOptionDao
    ) : QuizDataSource {
        private val tag = RoomQuizDataSource::class.simpleName

        @Throws(QuizException::class, DataException::class)
        override suspend fun save(quiz: Quiz) {
            try {
                val mathQuiz = MathPuzzleQuiz(quiz.quizId, quiz.type)
                database.insert(mathQuiz)
                if (quiz.questions.isEmpty()) throw NotEnoughQuestionsException("Not enough question provided")
                // Each question's operands are turned into plain numbers here, so the expression
                // tree is not kept, and findById() rebuilds it from Constant leaves.
                quiz.questions.forEach { val solution = it.solution; val options = it.choices
                    val q = solution
                    // For a solution 2 * (1 + 2), left and right evaluate to 2 and 3, so the row
                    // stores 2, the operator's value and 3.
                    val mathPuzzleQuestion =
                        MathPuzzleQuestion(q.left.evaluate(), q.operator.value, q.right.evaluate(), mathQuiz.id)
                    // The id returned by this insert is the key that every option row of this
                    // question is stored under.
                    val seedValue = quizDao.insert(mathPuzzleQuestion)

                    // An empty choice list ends the save with QuizFormatException, which the catch
                    // below reports as ForbiddenException.
                    if (options.isEmpty()) throw QuizFormatException("Not enough option provided")
                    options.forEach { o ->
                        dispatchers.insert(MathPuzzleOption(o.number.toDouble(), seedValue))
                    }
                }
            } catch (se: SQLiteException) {
                throw QuizException(se.message)
            } catch (e: NotEnoughQuestionsException) {
                throw ForbiddenException(e.message)
            } catch (e: QuizFormatException) {
                throw ForbiddenException(e.message)
            }
        }

        @Throws(ConflictException::class, ForbiddenException::class)
        override suspend fun findById(id: Id): Quiz {
            return try {
                // A missing quiz row and a NoSuchElementException from the lookups both end as
                // ConflictException with the same message.
                val mathQuiz = database.findById(id) ?: throw ConflictException("Quiz with id not found => " + id)
                val questions = quizDao.findByQuizId(mathQuiz.id).let { mapQuestions(it) }
                Quiz(id, questions, mathQuiz.type)
            } catch (e: NoSuchElementException) {
                throw ConflictException("Quiz with id not found => " + id)
            } catch (e: NotEnoughQuestionsException) {
                throw ForbiddenException(e.message)
            } catch (e: QuizFormatException) {
                throw ForbiddenException(e.message)
            }
        }

        @Throws(QuizException::class, DataException::class)
        override suspend fun delete(quiz: Quiz) {
            try {
                // Child rows go before their parent: options by each question's seed, then
                // questions by quiz id, then the quiz row.
                quiz.questions.forEach { q ->
                    dispatchers.deleteByQuestionId(q.seed)
                }
                quizDao.deleteByQuizId(quiz.quizId)
                database.delete(quiz.quizId)
            } catch (e: SQLiteException) {
                throw DataException(e.message)
            }
        }

        @Throws(QuizException::class)
        override suspend fun update(quiz: Quiz) {
            try {
                // Rewrites the quiz's rows in place: each question keeps its row id (its seed) and
                // gets its options written again.
                database.insert(MathPuzzleQuiz(quiz.quizId, quiz.type))
                quiz.questions.forEach { q ->
                    val s = q.solution
                    // The question row gets the seed as its id, so the option rows written below
                    // under that seed stay tied to it.
                    quizDao.insert(MathPuzzleQuestion(s.left.evaluate(), s.operator.value, s.right.evaluate(), quiz.quizId).apply { id = q.seed })
                    // Old options are cleared before the current choices are written, so running
                    // update twice does not duplicate them.
                    dispatchers.deleteByQuestionId(q.seed)
                    q.choices.forEach { o -> dispatchers.insert(MathPuzzleOption(o.number.toDouble(), q.seed)) }
                }
            } catch (se: SQLiteException) {
                throw QuizException(se.message)
            }
        }

        @Throws(DataException::class)
        override suspend fun removeByType(type: QuizType) {
            try {
                // Unlike delete(), this call removes no question or option rows itself.
                database.deleteByType(type)
            } catch (se: SQLiteException) {
                throw DataException(se.message)
            }
        }

        @Throws(NotEnoughQuestionsException::class, QuizFormatException::class)
        suspend fun mapQuestions(list: List<MathPuzzleQuestion>) =
            ArrayList<Question>().apply {
                // A quiz or question with nothing under it is rejected; findById() reports both cases
                // as ForbiddenException.
                if (list.isEmpty()) throw NotEnoughQuestionsException("Not enough question provided")
                list.forEach {
                    // The lookup uses the question row id, and its items are that question's
                    // option rows.
                    val options = quizDao.findOneById(it.id)
                    val sols = ArrayList<Constant>().apply {
                        // Each option's number becomes a Constant choice, in the order that items
                        // lists them.
                        options.items.forEach { option -> add(Constant(option.number)) }
                    }
                    if (sols.isEmpty()) throw QuizFormatException("Not enough option provided")
                    val seedValue = it.id
                    val q = Question(
                        BinaryExpression(
                            Constant(it.first),
                            Operation.fromCode(it.operation),
                            Constant(it.second)
                        ),
                        sols
                    )
                    // seed hands the question row id back to callers, and delete() and update()
                    // use it to reach the question's options.
                    q.seed = seedValue
                    add(q)
                }
            }
    }
