package app.core;

/**
 * Holds the keypad game's unvalidated answer. Any field may be null until QuizAnswerValidator
 * checks it; QuizAnswerRecordFactory turns it into a QuizAnswerRecord.
 */
public final class QuizAnswerCommand
extends Request {
   public final String questionId;
   public final Long timestamp;
   public final Integer questionIndex;

   public QuizAnswerCommand(String questionId, Long timestamp, Integer questionIndex) {
      this.questionId = questionId;
      this.timestamp = timestamp;
      this.questionIndex = questionIndex;
   }
}
