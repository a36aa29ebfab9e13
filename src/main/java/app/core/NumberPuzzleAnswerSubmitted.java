package app.core;

/**
 * Names the event of a submitted number-puzzle answer; SubmitNumberPuzzleAnswerCommandHandler reads
 * only its class name.
 */
public final class NumberPuzzleAnswerSubmitted {
}
