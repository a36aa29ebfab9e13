/*
 * Robolectric tests that drive three game screens through their views: the keypad screen takes
 * typed answers, the number puzzle takes two tiles dragged into two slots, and the number game
 * takes a tap on the one odd digit in a grid. Each test opens a screen with GameTestSupport.open,
 * polls until the screen is ready while real time passes and the main looper runs, then clicks or
 * sends built touch events. It checks the feedback through background drawable names and the
 * game's quiz-state row in the database. The keypad tests reuse GameScreenTest.submit and
 * waitForQuestion; the helpers for the other two games are defined here.
 */
package ocos.mathset.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ocosys.games.mathset.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.Question;
import app.core.QuizType;

import static ocos.mathset.ui.GameScreenTest.submit;
import static ocos.mathset.ui.GameScreenTest.waitForQuestion;
import static ocos.mathset.ui.GameTestSupport.StoredState;
import static ocos.mathset.ui.GameTestSupport.background;
import static ocos.mathset.ui.GameTestSupport.buttonLabelled;
import static ocos.mathset.ui.GameTestSupport.open;
import static ocos.mathset.ui.GameTestSupport.popupVisible;
import static ocos.mathset.ui.GameTestSupport.pump;
import static ocos.mathset.ui.GameTestSupport.shown;
import static ocos.mathset.ui.GameTestSupport.storedState;
import static ocos.mathset.ui.GameTestSupport.text;
import static ocos.mathset.ui.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Issues 13 (keypad), 14 (number puzzle) and 18 (number game), through their screens. */
@RunWith(RobolectricTestRunner.class)
public class KeypadAndNumberGamesTest {

    @Before
    public void setUp() {
        GameTestSupport.reset();
    }

    // ---------------------------------------------------------------- keypad

    @Test
    public void keypad_rightResultAdvances_wrongResultMarkedWrong_stateCountsAnswers() throws Exception {
        KeypadActivity screen = open(KeypadActivity.class).get();
        Question first = waitForQuestion(screen);
        assertEquals(shown(first), text(screen, R.id.bigQuestionTv));

        // Types the digits of the solution cast to long, then presses the validation key.
        submit(screen, (long) first.solution.evaluate());
        // Polled rather than read at once, because judging runs off the main thread. The right
        // style must appear before the question index moves on.
        waitFor("the right style", 5000,
                () -> "btn_number_keypad_correct".equals(background(screen.findViewById(R.id.bigQuestionTv))));
        waitFor("the next question", 15000, () -> screen.getPhaseController().questionIndex == 1);
        Question second = waitForQuestion(screen);
        assertEquals(shown(second), text(screen, R.id.bigQuestionTv));
        assertEquals("", text(screen, R.id.userAnswerTv));
        // One right answer stores position 1, correct 1 and wrong 0.
        StoredState afterRight = storedState(screen, QuizType.BASIC);
        assertEquals(1, afterRight.position);
        assertEquals(1, afterRight.correct);
        assertEquals(0, afterRight.wrong);

        // solution + 1 always differs from the solution, so it must be judged wrong.
        submit(screen, (long) second.solution.evaluate() + 1);
        waitFor("the wrong style", 5000,
                () -> "btn_number_keypad_wrong".equals(background(screen.findViewById(R.id.bigQuestionTv))));
        Question still = waitForQuestion(screen);
        // The same seed shows the question was kept, not regenerated. The stored position stays 1
        // while the wrong count rises to 1.
        assertEquals(second.seed, still.seed);
        assertEquals(1, screen.getPhaseController().questionIndex);
        StoredState afterWrong = storedState(screen, QuizType.BASIC);
        assertEquals(1, afterWrong.position);
        assertEquals(1, afterWrong.correct);
        assertEquals(1, afterWrong.wrong);
        assertFalse(afterWrong.finished);
    }

    /** Backspace, long-press clear, the leading zero, the ten-digit cap, and an empty submit (nothing is judged). */
    @Test
    public void keypad_entryEditingRules_andEmptySubmitJudgesNothing() throws Exception {
        KeypadActivity screen = open(KeypadActivity.class).get();
        Question first = waitForQuestion(screen);
        View keys = screen.findViewById(R.id.keyboard);
        View backspace = screen.findViewById(R.id.btnKeypadBackspace);

        // Typing "7" then "3" gives "73", and a backspace click drops the last digit, leaving "7".
        buttonLabelled(keys, "7").performClick();
        buttonLabelled(keys, "3").performClick();
        assertEquals("73", text(screen, R.id.userAnswerTv));
        backspace.performClick();
        assertEquals("7", text(screen, R.id.userAnswerTv));
        // performLongClick returns true only if a long-click listener handled it; here it empties
        // the entry, and a later backspace on the empty entry leaves it empty.
        assertTrue(backspace.performLongClick());
        assertEquals("", text(screen, R.id.userAnswerTv));
        backspace.performClick();
        assertEquals("", text(screen, R.id.userAnswerTv));

        // A leading zero is not kept: "0" then "5" shows "5".
        buttonLabelled(keys, "0").performClick();
        buttonLabelled(keys, "5").performClick();
        assertEquals("5", text(screen, R.id.userAnswerTv));
        backspace.performLongClick();
        // Twelve digits are typed but only the first ten stay, "1234567890".
        for (char digit : "123456789012".toCharArray()) {
            buttonLabelled(keys, String.valueOf(digit)).performClick();
        }
        assertEquals("1234567890", text(screen, R.id.userAnswerTv));
        // Clears the entry so that the validation below submits nothing.
        backspace.performLongClick();

        screen.findViewById(R.id.btNumValidation).performClick();
        // After two seconds the question style, the question, the index and the stored counts are
        // all unchanged, which shows the empty submit was never judged.
        pump(2000);
        assertEquals("btn_number_puzzle_question", background(screen.findViewById(R.id.bigQuestionTv)));
        assertEquals(shown(first), text(screen, R.id.bigQuestionTv));
        assertEquals(0, screen.getPhaseController().questionIndex);
        StoredState state = storedState(screen, QuizType.BASIC);
        assertEquals(0, state.position);
        assertEquals(0, state.correct + state.wrong);
        // a ten-digit entry that would wrap round to the right result in an int is judged wrong
        submit(screen, (1L << 32) + (long) first.solution.evaluate());
        // Worked case: a solution of 12 gives 4294967308, ten digits whose low 32 bits are 12, yet
        // the wrong style must still appear.
        waitFor("the wrong style", 5000,
                () -> "btn_number_keypad_wrong".equals(background(screen.findViewById(R.id.bigQuestionTv))));
    }

    // ---------------------------------------------------------------- number puzzle

    static List<Button> tiles(Activity screen) {
        // The six tiles in a fixed order; pair and place use indexes into this list.
        List<Button> tiles = new ArrayList<>();
        for (int id : new int[]{R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour, R.id.btnFive, R.id.btnSix}) {
            tiles.add((Button) screen.findViewById(id));
        }
        return tiles;
    }

    /** Waits until the puzzle shows "= target", its operator and six numbered tiles, and takes touches. */
    static void waitForPuzzle(NumberPuzzleActivity screen) throws InterruptedException {
        // Ready means the screen is idle with no popup, the question has its plain style, the text
        // starts with "= ", an operator is shown, and all six tiles are visible with a label.
        waitFor("a number-puzzle question", 15000, () -> {
            if (screen.isActive() || popupVisible(screen)
                    || !"btn_number_puzzle_question".equals(background(screen.findViewById(R.id.bigQuestionTv)))
                    || !text(screen, R.id.bigQuestionTv).startsWith("= ") || text(screen, R.id.operationTv).isEmpty()) {
                return false;
            }
            for (Button tile : tiles(screen)) {
                if (tile.getVisibility() != View.VISIBLE || tile.getText().length() == 0) {
                    return false;
                }
            }
            return true;
        });
        // A short settle, so that pending main-looper work runs before the test touches the tiles.
        pump(200);
    }

    /**
     * Maps the shown symbol to arithmetic in doubles, so 7 ÷ 2 gives 3.5. An unknown symbol fails
     * the test.
     */
    static double apply(String operator, double a, double b) {
        switch (operator) {
            case "+": return a + b;
            case "-": return a - b;
            case "×": return a * b;
            case "÷": return a / b;
            default: throw new AssertionError("operator " + operator);
        }
    }

    /** Two different tiles whose numbers, with the shown operator, make (or do not make) the shown target. */
    static int[] pair(NumberPuzzleActivity screen, boolean right) {
        // substring(2) drops the "= " prefix, so "= 12" parses to 12.0.
        double target = Double.parseDouble(text(screen, R.id.bigQuestionTv).substring(2).trim());
        String operator = text(screen, R.id.operationTv);
        List<Button> tiles = tiles(screen);
        // Tries ordered pairs i ≠ j in row-major order, because "-" and "÷" depend on order. It
        // returns the first pair whose exact double result does or does not equal the target, as
        // asked.
        for (int i = 0; i < tiles.size(); i++) {
            for (int j = 0; j < tiles.size(); j++) {
                double result = apply(operator, Double.parseDouble(tiles.get(i).getText().toString()),
                        Double.parseDouble(tiles.get(j).getText().toString()));
                if (i != j && (result == target) == right) {
                    return new int[]{i, j};
                }
            }
        }
        // Reached only when no ordered pair of distinct tiles fits the request.
        throw new AssertionError("no such pair on the board");
    }

    static void touch(Activity screen, int action, float x, float y) {
        // Down time and event time are both now, so each event stands alone. Dispatching on the
        // decor view sends it through the whole view tree, and recycle returns it to the pool
        // afterwards.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        screen.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Window coordinates, the same frame the decor-view touches use. For example, a view at (100,
     * 200) sized 80×60 gives (140, 230).
     */
    static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** A finger presses the tile, drags it to window point (x, y) and lifts. */
    static void drag(Activity screen, Button tile, float x, float y) throws InterruptedException {
        // Down at the tile centre, five moves in equal fifths, then up at the target. From (0, 0)
        // to (100, 50) the moves go (20, 10), (40, 20) … (100, 50). The pump after each event lets
        // the screen handle it.
        float[] from = centre(tile);
        touch(screen, MotionEvent.ACTION_DOWN, from[0], from[1]);
        pump(60);
        for (int step = 1; step <= 5; step++) {
            touch(screen, MotionEvent.ACTION_MOVE, from[0] + (x - from[0]) * step / 5, from[1] + (y - from[1]) * step / 5);
            pump(60);
        }
        touch(screen, MotionEvent.ACTION_UP, x, y);
        pump(100);
    }

    /** Drags two tiles into the first and the second number slot. */
    static void place(NumberPuzzleActivity screen, int[] pair) throws InterruptedException {
        // Both slot centres are read before any drag. The first tile goes to the first slot, then
        // the second tile to the second.
        float[] first = centre(screen.findViewById(R.id.firstNumberBtn));
        float[] second = centre(screen.findViewById(R.id.secondNumberBtn));
        drag(screen, tiles(screen).get(pair[0]), first[0], first[1]);
        drag(screen, tiles(screen).get(pair[1]), second[0], second[1]);
    }

    @Test
    public void numberPuzzle_rightPairAdvances_wrongPairMarkedWrong_stateCountsAnswers() throws Exception {
        NumberPuzzleActivity screen = open(NumberPuzzleActivity.class).get();
        waitForPuzzle(screen);

        place(screen, pair(screen, true));
        waitFor("the right style", 5000,
                () -> "btn_number_question_correct".equals(background(screen.findViewById(R.id.bigQuestionTv))));
        waitFor("the next question", 15000, () -> screen.getPhaseController().questionIndex == 1);
        waitForPuzzle(screen);
        // The number puzzle stores its state under QuizType.MIXED, not BASIC.
        StoredState afterRight = storedState(screen, QuizType.MIXED);
        assertEquals(1, afterRight.position);
        assertEquals(1, afterRight.correct);
        assertEquals(0, afterRight.wrong);

        // Saved so that the test can show a wrong pair keeps the same target.
        String secondTarget = text(screen, R.id.bigQuestionTv);
        place(screen, pair(screen, false));
        waitFor("the wrong style", 5000,
                () -> "btn_number_question_wrong".equals(background(screen.findViewById(R.id.bigQuestionTv))));
        waitForPuzzle(screen);
        assertEquals(1, screen.getPhaseController().questionIndex);
        assertEquals(secondTarget, text(screen, R.id.bigQuestionTv));
        StoredState afterWrong = storedState(screen, QuizType.MIXED);
        assertEquals(1, afterWrong.position);
        assertEquals(1, afterWrong.correct);
        assertEquals(1, afterWrong.wrong);
    }

    @Test
    public void numberPuzzle_dropOutsideTheSlotsSendsTheTileBack() throws Exception {
        NumberPuzzleActivity screen = open(NumberPuzzleActivity.class).get();
        waitForPuzzle(screen);
        Button tile = tiles(screen).get(0);
        int left = tile.getLeft();
        int top = tile.getTop();
        View board = screen.findViewById(R.id.gameLayout);
        int[] at = new int[2];
        board.getLocationInWindow(at);

        // Drops at the board's horizontal centre, two pixels above its bottom edge, a point the
        // test takes as outside both slots. The tile must return to its old left and top, and
        // nothing may be judged.
        drag(screen, tile, at[0] + board.getWidth() / 2f, at[1] + board.getHeight() - 2f);
        pump(300);
        assertEquals(left, tile.getLeft());
        assertEquals(top, tile.getTop());
        assertEquals("btn_number_puzzle_question", background(screen.findViewById(R.id.bigQuestionTv)));
        StoredState state = storedState(screen, QuizType.MIXED);
        assertEquals(0, state.correct + state.wrong);
    }

    /** Like the other games, the last right answer opens the result popup (NumberPuzzleActivity.onPrimaryAction). */
    @Test
    public void numberPuzzle_lastQuestionShowsTheResultPopup() throws Exception {
        NumberPuzzleActivity screen = open(NumberPuzzleActivity.class).get();
        waitForPuzzle(screen);
        // The question count comes from the board renderer. After the last answer the index may
        // not reach the count, so a visible popup also ends each wait.
        int questions = screen.getBoardRenderer().items.size();
        for (int i = 0; i < questions; i++) {
            waitForPuzzle(screen);
            place(screen, pair(screen, true));
            int answered = i + 1;
            waitFor("answer " + answered + " judged", 15000,
                    () -> popupVisible(screen) || (screen.getPhaseController().questionIndex == answered && !screen.isActive()));
        }
        waitFor("the result popup", 5000, () -> popupVisible(screen));
    }

    // ---------------------------------------------------------------- number game

    static List<Button> board(Activity screen) {
        // Every child of gameLayout is cast to Button, so any other kind of child would fail the
        // cast.
        ViewGroup layout = screen.findViewById(R.id.gameLayout);
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            buttons.add((Button) layout.getChildAt(i));
        }
        return buttons;
    }

    static String digits(Activity screen) {
        StringBuilder all = new StringBuilder();
        for (Button button : board(screen)) {
            all.append(button.getText());
        }
        return all.toString();
    }

    /** The index of the one digit that differs; fails unless 49 single digits show with exactly one different. */
    static int odd(Activity screen) {
        String all = digits(screen);
        assertEquals(49, board(screen).size());
        assertEquals(49, all.length());
        // If the first two digits match, that digit is the common one; otherwise one of them is
        // the odd one and the third is common. For example, "535…" gives common '5'.
        char common = all.charAt(0) == all.charAt(1) ? all.charAt(0) : all.charAt(2);
        int odd = -1;
        for (int i = 0; i < all.length(); i++) {
            if (all.charAt(i) != common) {
                // A second differing digit fails here, so at most one may differ.
                assertEquals("one different digit in " + all, -1, odd);
                odd = i;
            }
        }
        assertTrue("one different digit in " + all, odd >= 0);
        return odd;
    }

    /**
     * True while either feedback style shows; the tests poll for false to tell when the pause is
     * over.
     */
    static boolean styled(Button button) {
        String style = background(button);
        return style.equals("btn_number_game_correct") || style.equals("btn_number_game_wrong");
    }

    @Test
    public void numberGame_rightTapGivesRightStyleAndANewBoard_wrongTapKeepsTheBoard() throws Exception {
        NumberGameActivity screen = open(NumberGameActivity.class).get();
        pump(200);
        String before = digits(screen);
        int odd = odd(screen);

        // Index 1 when the odd digit is at 0, otherwise index 0, so the tapped button is never the
        // odd one.
        Button wrong = board(screen).get(odd == 0 ? 1 : 0);
        wrong.performClick();
        assertEquals("btn_number_game_wrong", background(wrong));
        waitFor("the pause to end", 8000, () -> !styled(wrong));
        // A wrong tap leaves the digits the same after the pause.
        assertEquals(before, digits(screen));

        // A new board may by chance repeat the old one (about 1 in 3500): a few rounds make that negligible.
        String board = before;
        // Each round taps the odd digit of the board as it now stands, stopping once the digits
        // differ or after three rounds.
        for (int round = 0; round < 3 && board.equals(before); round++) {
            Button right = board(screen).get(odd(screen));
            right.performClick();
            assertEquals("btn_number_game_correct", background(right));
            waitFor("the pause to end", 8000, () -> !styled(right));
            // Lets the new board render before its digits are read.
            pump(100);
            board = digits(screen);
        }
        assertNotEquals(before, board);
        odd(screen);
    }

    @Test
    public void numberGame_tapDuringThePauseDoesNothing() throws Exception {
        NumberGameActivity screen = open(NumberGameActivity.class).get();
        pump(200);
        String before = digits(screen);
        Button right = board(screen).get(odd(screen));
        Button wrong = board(screen).get(odd(screen) == 0 ? 1 : 0);

        wrong.performClick();
        // Tapped during the wrong tap's pause, the right button gets no style.
        right.performClick();
        assertFalse(styled(right));
        waitFor("the pause to end", 8000, () -> !styled(wrong));
        pump(100);
        assertEquals(before, digits(screen));

        // Once the pause is over, the same board still takes the right tap.
        right.performClick();
        assertEquals("btn_number_game_correct", background(right));
    }
}
