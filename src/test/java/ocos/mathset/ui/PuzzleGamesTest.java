package ocos.mathset.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ocosys.games.mathset.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.Operation;
import app.core.PointerState;
import app.core.PuzzleCommonActivity;
import app.core.QuizDetailResult;

/**
 * The three drag/tap puzzles of issues 15 (math puzzle), 16 (operation puzzle) and 17 (match
 * game), run through the real MyApplication, the activities and real touch events.
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleGamesTest {

    private static boolean warmedUp;

    @Before
    public void setUp() {
        GameTestSupport.reset();
        // The screens start timers in real time (a board rebuild after 1.5 s if the window has no
        // focus yet): the first screen of a fresh test JVM, slowed by class loading, could miss it.
        // Showing the three layouts once in a plain activity loads those classes beforehand.
        if (!warmedUp) {
            warmedUp = true;
            ActivityController<Activity> warm = Robolectric.buildActivity(Activity.class).setup();
            warm.get().setTheme(R.style.AppTheme);
            for (int layout : new int[]{R.layout.activity_operation_puzzle, R.layout.activity_math_puzzle,
                    R.layout.activity_match_game}) {
                warm.get().setContentView(layout);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            warm.pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- math puzzle

    @Test
    public void mathPuzzle_rowsAndTilesShow_rightLocks_wrongReturns_allFourShowPopup() throws Exception {
        MathPuzzleActivity a = start(MathPuzzleActivity.class);
        Button[][] rows = rows(a);
        assertEquals(4, a.targetTiles.size());
        assertEquals(6, a.sourceTiles.size());
        List<Integer> tileNumbers = new ArrayList<>();
        for (PointerState tile : a.sourceTiles) {
            assertEquals(View.VISIBLE, tile.listener.button.getVisibility());
            tileNumbers.add(Integer.parseInt(text(tile.listener.button)));
        }
        for (int row = 0; row < 4; row++) {
            assertEquals(View.VISIBLE, a.slotViews.get(row).getVisibility());
            // every row's result is among the six tiles
            assertTrue(tileNumbers.contains(mathRowValue(rows[row])));
        }

        // a wrong tile on row 0: wrong style at once, back home and unlinked after the pause
        int wrong = tileWith(a, v -> v != mathRowValue(rows[0]));
        dropWrongOnRowZero(a, wrong, R.drawable.btn_math_puzzle_answer_wrong, R.drawable.btn_math_puzzle_option);
        assertFalse(a.targetTiles.get(0).active);

        // the right tile on each row locks there
        for (int row = 0; row < 4; row++) {
            final int value = mathRowValue(rows[row]);
            int right = tileWith(a, v -> v == value);
            dropAndLock(a, right, row, R.drawable.btn_math_puzzle_answer_correct);
        }
        settle(a);
        assertPopupShown(a);
    }

    @Test
    public void mathPuzzle_dropOutsideAnySlotOrOnALockedSlotSendsTheTileBack() throws Exception {
        MathPuzzleActivity a = start(MathPuzzleActivity.class);
        Button[][] rows = rows(a);

        // outside any slot: back home, no request sent
        int idx = 0;
        Button button = a.sourceTiles.get(idx).listener.button;
        int homeLeft = button.getLeft(), homeTop = button.getTop();
        dragAway(a, idx);
        pump(2);
        assertEquals(homeLeft, button.getLeft());
        assertEquals(homeTop, button.getTop());
        assertNull(a.sourceTiles.get(idx).next);
        assertFalse(a.isActive());
        for (PointerState target : a.targetTiles) assertNull(target.next);

        // lock row 0, then drop another tile on it: the lock stays, the tile goes back
        final int value = mathRowValue(rows[0]);
        int right = tileWith(a, v -> v == value);
        PointerState locked = lockRowZeroThenDropAnother(a, right);

        // a locked tile cannot be picked up again
        Button lockedButton = locked.listener.button;
        int lockedLeft = lockedButton.getLeft(), lockedTop = lockedButton.getTop();
        dragAway(a, right);
        pump(2);
        assertEquals(lockedLeft, lockedButton.getLeft());
        assertEquals(lockedTop, lockedButton.getTop());
    }

    // ---------------------------------------------------------------- operation puzzle

    @Test
    public void operationPuzzle_rowsAndTilesShow_rightLocks_wrongReturns_allFourShowPopup() throws Exception {
        OperationPuzzleActivity a = start(OperationPuzzleActivity.class);
        List<Operation> answers = operationAnswers(a);
        Button[][] rows = rows(a);
        assertEquals(4, a.targetTiles.size());
        assertEquals(6, a.sourceTiles.size());
        List<String> signs = new ArrayList<>();
        for (PointerState tile : a.sourceTiles) {
            assertEquals(View.VISIBLE, tile.listener.button.getVisibility());
            signs.add(text(tile.listener.button));
        }
        for (int row = 0; row < 4; row++) {
            // "a [slot] b = c": the operands and result show, the slot stays empty for the player
            Integer.parseInt(text(rows[row][0]));
            assertEquals("", text(rows[row][1]));
            Integer.parseInt(text(rows[row][2]));
            assertEquals(operationRowValue(rows[row], answers.get(row)), Integer.parseInt(text(rows[row][3])));
            assertTrue(signs.contains(answers.get(row).symbol()));
        }

        // a wrong operation on row 0: wrong style at once, back home and unlinked after the pause
        final Operation op0 = answers.get(0);
        int wrong = tileWith(a, code -> Operation.fromCode(code) != op0);
        dropWrongOnRowZero(a, wrong, R.drawable.btn_operation_puzzle_answer_wrong, R.drawable.btn_operation_puzzle_option);

        for (int row = 0; row < 4; row++) {
            final Operation op = answers.get(row);
            int right = tileWith(a, code -> Operation.fromCode(code) == op);
            dropAndLock(a, right, row, R.drawable.btn_operation_puzzle_answer_correct);
        }
        settle(a);
        assertPopupShown(a);
    }

    @Test
    public void operationPuzzle_dropOutsideAnySlotOrOnALockedSlotSendsTheTileBack() throws Exception {
        OperationPuzzleActivity a = start(OperationPuzzleActivity.class);
        Button button = a.sourceTiles.get(0).listener.button;
        int homeLeft = button.getLeft(), homeTop = button.getTop();
        dragAway(a, 0);
        assertEquals(homeLeft, button.getLeft());
        assertEquals(homeTop, button.getTop());
        assertFalse(a.isActive());
        for (PointerState target : a.targetTiles) assertNull(target.next);

        // lock row 0, then drop another operation on it: the lock stays, the tile goes back
        final Operation op = operationAnswers(a).get(0);
        int right = tileWith(a, code -> Operation.fromCode(code) == op);
        lockRowZeroThenDropAnother(a, right);
    }

    // ---------------------------------------------------------------- match game

    @Test
    public void matchGame_sixAndSixShow_rightPairRemoved_wrongPairUndone_allSixShowPopup() throws Exception {
        MatchGameActivity a = start(MatchGameActivity.class);
        assertEquals(6, a.targetTiles.size());
        assertEquals(6, a.sourceTiles.size());
        List<Integer> results = new ArrayList<>();
        for (PointerState answer : a.sourceTiles) {
            assertEquals(View.VISIBLE, answer.listener.button.getVisibility());
            results.add(Integer.parseInt(text(answer.listener.button)));
        }
        for (PointerState slot : a.targetTiles) {
            assertEquals(View.VISIBLE, slot.listener.button.getVisibility());
            // "a op b" with a result among the answers
            assertTrue(results.contains(expressionValue(text(slot.listener.button))));
        }

        // a wrong pair: both wrong at once, undone after the pause
        PointerState expr = a.targetTiles.get(0);
        final int v0 = expressionValue(text(expr.listener.button));
        PointerState wrong = a.sourceTiles.get(tileWith(a, v -> v != v0));
        tap(a, expr);
        tap(a, wrong);
        int wrongFill = fill(a, R.drawable.btn_match_game_answer_wrong);
        awaitFill(expr.listener.button, wrongFill);
        assertEquals(wrongFill, fill(wrong.listener.button));
        settle(a);
        int plain = fill(a, R.drawable.btn_match_game_answer);
        assertEquals(plain, fill(expr.listener.button));
        assertEquals(plain, fill(wrong.listener.button));
        assertFalse(expr.active || wrong.active);
        assertNull(expr.next);
        assertNull(wrong.next);
        assertNull(a.selectedTile);

        for (int i = 0; i < 6; i++) {
            PointerState e = a.targetTiles.get(i);
            final int value = expressionValue(text(e.listener.button));
            PointerState r = a.sourceTiles.get(tileWith(a, v -> v == value));
            tap(a, e);
            tap(a, r);
            int right = fill(a, R.drawable.btn_match_game_answer_correct);
            awaitFill(e.listener.button, right);
            assertEquals(right, fill(r.listener.button));
            if (i == 5) break;
            // the pair vanishes after a second; the popup waits for the last pair
            settle(a);
            int gone = fill(a, R.drawable.btn_match_game_gone);
            assertEquals(gone, fill(e.listener.button));
            assertEquals(gone, fill(r.listener.button));
            assertEquals("", text(e.listener.button));
            assertEquals("", text(r.listener.button));
            assertTrue(a.popupLayout == null || a.popupLayout.getVisibility() != View.VISIBLE);
        }
        assertPopupShown(a);
    }

    @Test
    public void matchGame_secondExpressionMovesTheSelection_resultFirstAlsoPairs_matchedTilesIgnoreTaps() throws Exception {
        MatchGameActivity a = start(MatchGameActivity.class);
        PointerState first = a.targetTiles.get(0);
        PointerState second = a.targetTiles.get(1);

        // two expressions in a row: the selection moves to the second, the first goes back
        tap(a, first);
        assertSame(first, a.selectedTile);
        assertEquals(fill(a, R.drawable.btn_match_game_option), fill(first.listener.button));
        tap(a, second);
        assertSame(second, a.selectedTile);
        assertEquals(fill(a, R.drawable.btn_match_game_answer), fill(first.listener.button));
        assertNull(first.next);
        assertFalse(a.isActive());

        // the second expression pairs with its result, which is judged right
        final int value = expressionValue(text(second.listener.button));
        PointerState result = a.sourceTiles.get(tileWith(a, v -> v == value));
        tap(a, result);
        settle(a);
        assertTrue(second.active && result.active);
        assertFalse(first.active);

        // result tapped before its expression is judged the same way
        final int value0 = expressionValue(text(first.listener.button));
        PointerState result0 = a.sourceTiles.get(tileWith(a, v -> v == value0));
        tap(a, result0);
        tap(a, first);
        settle(a);
        assertTrue(first.active && result0.active);

        // a matched tile takes no more taps
        tap(a, result);
        assertNull(a.selectedTile);
        assertEquals("", text(result.listener.button));
    }

    // ---------------------------------------------------------------- helpers

    interface IntCheck { boolean test(int value); }

    /** Starts the screen as the app does and gives it window focus, which builds the board. */
    static <T extends PuzzleCommonActivity> T start(Class<T> cls) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        controller.windowFocusChanged(true);
        T a = controller.get();
        // the quiz loads through the request bus and fills the board
        await("board shown", () -> !a.isActive() && a.boardLayout.getVisibility() == View.VISIBLE
                && !text(a.sourceTiles.get(0).listener.button).isEmpty());
        pump(5);
        return a;
    }

    /** Idles the main looper and lets the Default-dispatcher work run, in small real-time steps. */
    static void pump(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Pumps until the condition holds; fails after about ten seconds. */
    static void await(String what, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for: " + what);
            pump(1);
        }
    }

    /** Waits out the answer's 1200 ms real-time pause and the follow-up until the screen is idle. */
    static void settle(PuzzleCommonActivity a) throws Exception {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) pump(1);
        pump(5);
        await("screen idle", () -> !a.isActive());
        pump(5);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The drawable resource the button's background was made from. */
    static int fill(Button b) {
        Drawable d = b.getBackground();
        return d == null ? 0 : org.robolectric.Shadows.shadowOf(d).getCreatedFromResId();
    }

    static int fill(PuzzleCommonActivity a, int drawable) {
        return drawable;
    }

    /** The first free (not locked) tile whose number/code passes the check. */
    static int tileWith(PuzzleCommonActivity a, IntCheck check) {
        for (int i = 0; i < a.sourceTiles.size(); i++) {
            PointerState t = a.sourceTiles.get(i);
            if (!t.active && t.next == null && check.test(t.defaultId)) return i;
        }
        throw new AssertionError("no such tile");
    }

    /** A finger event on the screen at window position (x, y); Android routes it to the views. */
    static void touch(PuzzleCommonActivity a, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        a.getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** The centre of the view, in window coordinates. */
    static float[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[]{at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** A finger presses tile i, drags it to window position (x, y) and lifts. */
    static void dragTo(PuzzleCommonActivity a, int i, float x, float y) throws Exception {
        float[] s = centre(a.sourceTiles.get(i).listener.button);
        touch(a, MotionEvent.ACTION_DOWN, s[0], s[1]);
        pump(1);
        for (int k = 1; k <= 5; k++) {
            touch(a, MotionEvent.ACTION_MOVE, s[0] + (x - s[0]) * k / 5, s[1] + (y - s[1]) * k / 5);
            pump(1);
        }
        touch(a, MotionEvent.ACTION_UP, x, y);
        pump(2);
    }

    /** Locks tile i on row 0, then drops another tile there: it goes back and the lock stays. */
    static PointerState lockRowZeroThenDropAnother(PuzzleCommonActivity a, int i) throws Exception {
        drag(a, i, a.slotViews.get(0));
        settle(a);
        PointerState locked = a.sourceTiles.get(i);
        assertTrue(locked.active);
        int other = tileWith(a, v -> true);
        Button otherButton = a.sourceTiles.get(other).listener.button;
        int otherLeft = otherButton.getLeft(), otherTop = otherButton.getTop();
        drag(a, other, a.slotViews.get(0));
        settle(a);
        assertEquals(otherLeft, otherButton.getLeft());
        assertEquals(otherTop, otherButton.getTop());
        assertSame(locked, a.targetTiles.get(0).next);
        assertTrue(locked.active);
        return locked;
    }

    /** Drops the wrong tile i on row 0: wrong style at once, then back home in its plain style, unlinked. */
    static void dropWrongOnRowZero(PuzzleCommonActivity a, int i, int wrongStyle, int plainStyle) throws Exception {
        Button button = a.sourceTiles.get(i).listener.button;
        int homeLeft = button.getLeft(), homeTop = button.getTop();
        drag(a, i, a.slotViews.get(0));
        awaitFill(button, fill(a, wrongStyle));
        settle(a);
        assertEquals(fill(a, plainStyle), fill(button));
        assertEquals(homeLeft, button.getLeft());
        assertEquals(homeTop, button.getTop());
        assertNull(a.targetTiles.get(0).next);
    }

    /** Drops tile i on the row's slot: it locks there with the right style; no popup before the last row. */
    static void dropAndLock(PuzzleCommonActivity a, int i, int row, int correct) throws Exception {
        PointerState tile = a.sourceTiles.get(i);
        View slot = a.slotViews.get(row);
        drag(a, i, slot);
        awaitFill(tile.listener.button, fill(a, correct));
        assertTrue(tile.active);
        assertSame(tile, a.targetTiles.get(row).next);
        assertEquals(slot.getLeft(), tile.listener.button.getLeft());
        assertEquals(slot.getTop(), tile.listener.button.getTop());
        if (row < 3) {
            settle(a);
            assertTrue(a.popupLayout == null || a.popupLayout.getVisibility() != View.VISIBLE);
        }
    }

    static void drag(PuzzleCommonActivity a, int i, View slot) throws Exception {
        float[] c = centre(slot);
        dragTo(a, i, c[0], c[1]);
    }

    /** Drags tile i to the bottom middle of the board, away from every slot. */
    static void dragAway(PuzzleCommonActivity a, int i) throws Exception {
        int[] at = new int[2];
        a.boardLayout.getLocationInWindow(at);
        dragTo(a, i, at[0] + a.boardLayout.getWidth() / 2f, at[1] + a.boardLayout.getHeight() - 2f);
    }

    /** A finger taps the tile. */
    static void tap(PuzzleCommonActivity a, PointerState tile) throws Exception {
        float[] c = centre(tile.listener.button);
        touch(a, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(a, MotionEvent.ACTION_UP, c[0], c[1]);
        pump(3);
    }

    static void assertPopupShown(PuzzleCommonActivity a) throws Exception {
        await("result popup", () -> a.popupLayout != null && a.popupLayout.getVisibility() == View.VISIBLE);
    }

    static void awaitFill(Button b, int expected) throws Exception {
        await("button style " + Integer.toHexString(expected), () -> fill(b) == expected);
    }

    static final int[][] ROW_IDS = {
            {R.id.firstNumberBtnOne, R.id.operationBtnOne, R.id.secondNumberBtnOne, R.id.answerBtnOne},
            {R.id.firstNumberBtnTwo, R.id.operationBtnTwo, R.id.secondNumberBtnTwo, R.id.answerBtnTwo},
            {R.id.firstNumberBtnThree, R.id.operationBtnThree, R.id.secondNumberBtnThree, R.id.answerBtnThree},
            {R.id.firstNumberBtnFour, R.id.operationBtnFour, R.id.secondNumberBtnFour, R.id.answerBtnFour}};

    /** Row i of the board: first number, operation, second number, answer (by the layout's ids). */
    static Button[] row(PuzzleCommonActivity a, int i) {
        Button[] row = new Button[4];
        for (int k = 0; k < 4; k++) row[k] = a.findViewById(ROW_IDS[i][k]);
        return row;
    }

    static Button[][] rows(PuzzleCommonActivity a) {
        return new Button[][]{row(a, 0), row(a, 1), row(a, 2), row(a, 3)};
    }

    static int apply(String sign, int x, int y) {
        switch (sign) {
            case "+": return x + y;
            case "-": return x - y;
            case "×": return x * y;
            case "÷": return x / y;
        }
        throw new AssertionError("unknown sign " + sign);
    }

    static int mathRowValue(Button[] row) {
        return apply(text(row[1]), Integer.parseInt(text(row[0])), Integer.parseInt(text(row[2])));
    }

    static int expressionValue(String expression) {
        String[] parts = expression.split(" ");
        assertEquals(expression, 3, parts.length);
        return apply(parts[1], Integer.parseInt(parts[0]), Integer.parseInt(parts[2]));
    }

    static int operationRowValue(Button[] row, Operation op) {
        return apply(op.symbol(), Integer.parseInt(text(row[0])), Integer.parseInt(text(row[2])));
    }

    /** The quiz's own operator of each row, in row order. */
    static List<Operation> operationAnswers(OperationPuzzleActivity a) {
        QuizDetailResult board = a.getBoardRenderer();
        List<Operation> ops = new ArrayList<>();
        for (app.core.Question item : board.items) {
            ops.add(item.solution.operator);
        }
        return ops;
    }
}
