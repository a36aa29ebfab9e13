package app.core;

/**
 * Names the event of a submitted operation-puzzle answer; SubmitOperationPuzzleAnswerCommandHandler
 * reads only its class name.
 */
public final class OperationPuzzleAnswerSubmitted {
}
