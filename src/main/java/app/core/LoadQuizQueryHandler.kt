/*
 * Answers a quiz detail query. It loads the quiz by the id in params.first, then its stored state
 * and the active level tile, checks the quiz against that tile, and fills an ObjectResponse.
 * Outcomes are reported as codes on the response: RESULT with the built QuizDetailResult, EMPTY on
 * a conflict, and RETRY on the listed validation or lookup errors. Any other exception is logged
 * and rethrown.
 */
package app.core

import kotlin.reflect.KClass

class LoadQuizQueryHandler(val answerRepository: UnitAnswerRepository, val quizStateRepository: UnitQuizRepository,
                           val levelRepository: LevelStateRepository): CommandHandler<QuizStatsParams> {
    val logTag = LoadQuizQueryHandler::class.simpleName

    override suspend fun handle(params: QuizStatsParams): ResponseHolder<QuizDetailResult> {
        val rh = ObjectResponse<QuizDetailResult>(params.second)
        try {
            val quiz = answerRepository.findById(params.first)
            val state = quizStateRepository.findStateById(quiz.quizId)

            if(state == null) {
                throw QuizError("Could not find quiz state for quiz type")
            }

            val tile = levelRepository.getActiveLevel(quiz.type)

            // The quiz must have exactly as many questions as the active tile's maxRow, so fewer
            // or more both fail.
            if(quiz.questions.size != tile.maxRow) {
                throw NotEnoughQuestionsException("Quiz does not have enough questions")
            }

            quiz.questions.forEach {
                if (it.choices.isEmpty()) {
                    throw QuizFormatException("Quiz does not have enough options")
                }
            }

            // Answers and operations are cast only for their own question type, taken from the
            // stored state rather than quiz.type, and the other stays null.
            val answer = if (state.questionType == QuizType.MULTIPLE_CHOICE) quiz.answers.value as List<Constant> else null
            val operation = if (state.questionType == QuizType.OPERATOR_CHOICE) quiz.operations.value as List<Operation> else null
            val result = QuizDetailResult(quiz.quizId, quiz.questions, state, answer, operation)
            rh.setValue(result)
            // Success is reported through the error list as well: the quiz body is appended and
            // the RESULT code added.
            rh.errors.add(QuizDetailBody(quiz, params.second))
            rh.addError(QuizDetailCode.RESULT)
            return rh
        }
        catch (ce: ConflictException) {
            rh.addError(QuizDetailCode.EMPTY)
            return rh
        }
        catch (e: Exception) {
            CompositeLogger.INSTANCE.logException(e)
            when(e) {
                is QuizDetailException,
                is QuizError,
                is NotEnoughQuestionsException,
                is QuizFormatException,
                is ForbiddenException -> {
                    rh.addError(QuizDetailCode.RETRY)
                    return rh
                }
                else -> throw e
            }
        }
    }

    override fun getType(): KClass<QuizStatsParams> {
        return QuizStatsParams::class
    }
}
