package ocos.mathset.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ocosys.games.mathset.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.AdSessionImpl;
import app.core.DefaultSettings;
import app.core.Question;
import app.core.QuizType;
import app.core.StringDecoder;

import static ocos.mathset.ui.GameTestSupport.StoredState;
import static ocos.mathset.ui.GameTestSupport.background;
import static ocos.mathset.ui.GameTestSupport.buttonLabelled;
import static ocos.mathset.ui.GameTestSupport.currentQuestion;
import static ocos.mathset.ui.GameTestSupport.open;
import static ocos.mathset.ui.GameTestSupport.popupVisible;
import static ocos.mathset.ui.GameTestSupport.shown;
import static ocos.mathset.ui.GameTestSupport.storedState;
import static ocos.mathset.ui.GameTestSupport.text;
import static ocos.mathset.ui.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The common game screen (PuzzleCommonActivity), driven through the keypad screen.
 * The screen builds an ad session only for an ad unit that matches the first test device id or
 * the sandbox id; the "go on" test gives the keypad's unit key such a Remote Config value, so
 * "go on" shows the interstitial (the Mobile Ads stand-in) and then a new quiz. In the other
 * tests the unit matches neither and there is no ad session.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Before
    public void setUp() {
        GameTestSupport.reset();
    }

    /** Waits until the screen shows its current question and takes keys. */
    static Question waitForQuestion(KeypadActivity screen) throws InterruptedException {
        waitFor("a question on the keypad screen", 15000, () -> {
            try {
                return !screen.isActive() && !popupVisible(screen)
                        && "btn_number_puzzle_question".equals(background(screen.findViewById(R.id.bigQuestionTv)))
                        && text(screen, R.id.bigQuestionTv).equals(shown(currentQuestion(screen)));
            } catch (RuntimeException notLoadedYet) {
                return false;
            }
        });
        return currentQuestion(screen);
    }

    /** Types a number on the on-screen keys and presses the validation key. */
    static void submit(KeypadActivity screen, long number) {
        for (char digit : Long.toString(number).toCharArray()) {
            buttonLabelled(screen.findViewById(R.id.keyboard), String.valueOf(digit)).performClick();
        }
        screen.findViewById(R.id.btNumValidation).performClick();
    }

    /** Answers every question right until the result popup shows. */
    static void solveQuiz(KeypadActivity screen) throws InterruptedException {
        waitForQuestion(screen);
        int questions = screen.getBoardRenderer().items.size();
        for (int i = 0; i < questions; i++) {
            submit(screen, (long) waitForQuestion(screen).solution.evaluate());
            int answered = i + 1;
            waitFor("answer " + answered + " judged", 15000,
                    () -> popupVisible(screen) || (screen.getPhaseController().questionIndex == answered && !screen.isActive()));
        }
        waitFor("the result popup", 5000, () -> popupVisible(screen));
        GameTestSupport.pump(500); // a player's reaction time: the popup's own work settles
    }

    @Test
    public void freshQuizThenPopupAfterLastQuestionAndGoOnShowsTheInterstitialThenANewQuiz() throws Exception {
        // Remote Config gives the keypad's ad unit a value holding the sandbox id, so onCreate
        // builds an ad session (onPause loads it; it is destroyed with the screen).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap(
                DefaultSettings.DEFAULTS.keypadUnitKey, (Object) StringDecoder.decode(-817118096L)));
        ActivityController<KeypadActivity> controller = open(KeypadActivity.class);
        KeypadActivity screen = controller.get();
        assertTrue(screen.countdown instanceof AdSessionImpl);
        AdSessionImpl session = (AdSessionImpl) screen.countdown;
        assertFalse(session.holder.isLoaded());
        controller.pause().resume();
        waitFor("the interstitial to load", 5000, session.holder::isLoaded);
        InterstitialAd ad = session.holder.interstitialAd;
        assertTrue(ad.getAdUnitId().contains(StringDecoder.decode(-817118096L)));

        // Watches the ad's full-screen events, then passes them on to the app's callback.
        FullScreenContentCallback appCallback = ad.getFullScreenContentCallback();
        assertNotNull(appCallback);
        List<String> events = new ArrayList<>();
        String[] quizWhenShown = new String[1];
        String[] quizWhenDismissed = new String[1];
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                events.add("showed");
                quizWhenShown[0] = quizIds(screen);
                appCallback.onAdShowedFullScreenContent();
            }

            @Override
            public void onAdImpression() {
                events.add("impression");
                appCallback.onAdImpression();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                events.add(session.callback != null ? "dismissed, new quiz pending" : "dismissed");
                quizWhenDismissed[0] = quizIds(screen);
                appCallback.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                events.add("failed: " + error.getMessage());
                appCallback.onAdFailedToShowFullScreenContent(error);
            }
        });

        Question first = waitForQuestion(screen);
        StoredState fresh = storedState(screen, QuizType.BASIC);
        assertNotNull(fresh);
        assertEquals(1, fresh.rows);
        assertEquals(0, fresh.position);
        assertEquals(0, fresh.correct + fresh.wrong);
        assertFalse(fresh.finished);
        assertEquals(shown(first), text(screen, R.id.bigQuestionTv));

        solveQuiz(screen);
        assertFalse(text(screen, R.id.popupTitle).isEmpty());

        assertTrue(events.isEmpty());
        assertTrue(session.isLoaded());

        screen.findViewById(R.id.firstPopupBtn).performClick();
        assertFalse(popupVisible(screen));
        // The new quiz waits for the interstitial: its start is the session's callback, run when
        // the ad is closed.
        assertTrue(session.showing);
        assertNotNull(session.callback);
        waitFor("the interstitial to be shown and closed", 5000, () -> events.size() >= 3);
        assertEquals(Arrays.asList("showed", "impression", "dismissed, new quiz pending"), events);
        assertNull(session.callback);
        // The interstitial came first: while it showed and when it was closed, no new quiz was
        // stored yet (only the finished one's state, or none) and the screen held the finished quiz.
        List<String> beforeNewQuiz = Arrays.asList("none " + fresh.quizId, fresh.quizId + " " + fresh.quizId);
        assertTrue(quizWhenShown[0], beforeNewQuiz.contains(quizWhenShown[0]));
        assertTrue(quizWhenDismissed[0], beforeNewQuiz.contains(quizWhenDismissed[0]));
        assertTrue(session.lastShownAt >= 0);
        assertFalse(session.showing);
        assertFalse(session.holder.isLoaded());
        waitFor("a new quiz", 15000, () -> {
            StoredState now = storedState(screen, QuizType.BASIC);
            return now != null && now.rows == 1 && !now.quizId.equals(fresh.quizId);
        });
        Question next = waitForQuestion(screen);
        StoredState started = storedState(screen, QuizType.BASIC);
        assertEquals(0, started.position);
        assertEquals(0, started.correct + started.wrong);
        assertFalse(started.finished);
        assertEquals(started.quizId, screen.getBoardRenderer().id.asString());
        assertEquals(0, screen.getPhaseController().questionIndex);
        assertEquals(shown(next), text(screen, R.id.bigQuestionTv));
        assertFalse(popupVisible(screen));
        assertFalse(screen.isFinishing());
    }

    /** The quiz id of the game's stored quiz state ("none" without one), then the screen's quiz id. */
    static String quizIds(KeypadActivity screen) {
        StoredState now = storedState(screen, QuizType.BASIC);
        return (now == null ? "none" : now.quizId) + " " + screen.getBoardRenderer().id.asString();
    }

    @Test
    public void leaveOnThePopupFinishesTheScreen() throws Exception {
        KeypadActivity screen = open(KeypadActivity.class).get();
        solveQuiz(screen);
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.secondPopupBtn).performClick();
        waitFor("the screen to finish", 3000, screen::isFinishing);
        assertFalse(popupVisible(screen));
    }

    @Test
    public void reopeningShowsTheSameUnfinishedQuizAndBackFinishesIt() throws Exception {
        ActivityController<KeypadActivity> controller = open(KeypadActivity.class);
        KeypadActivity screen = controller.get();
        submit(screen, (long) waitForQuestion(screen).solution.evaluate());
        waitFor("the second question", 15000, () -> screen.getPhaseController().questionIndex == 1);
        Question second = waitForQuestion(screen);
        String quizId = storedState(screen, QuizType.BASIC).quizId;
        controller.pause().stop().destroy();

        ActivityController<KeypadActivity> again = open(KeypadActivity.class);
        KeypadActivity reopened = again.get();
        Question shownAgain = waitForQuestion(reopened);
        assertEquals(quizId, reopened.getBoardRenderer().id.asString());
        assertEquals(1, reopened.getPhaseController().questionIndex);
        assertEquals(second.seed, shownAgain.seed);
        assertEquals(shown(second), text(reopened, R.id.bigQuestionTv));
        StoredState stored = storedState(reopened, QuizType.BASIC);
        assertEquals(quizId, stored.quizId);
        assertEquals(1, stored.position);

        reopened.onBackPressed();
        assertTrue(reopened.isFinishing());
    }

    /** Until the board is set up (window focus) a single back press does not leave; a second does. */
    @Test
    public void backBeforeTheBoardIsSetUpNeedsASecondPress() {
        KeypadActivity screen = org.robolectric.Robolectric.buildActivity(KeypadActivity.class).setup().get();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** A failed answer (its quiz is gone from the database) retries once, then clears the game's quizzes and starts a new one. */
    @Test
    public void failedAnswerClearsTheStoredQuizzesAndStartsANewQuiz() throws Exception {
        KeypadActivity screen = open(KeypadActivity.class).get();
        Question first = waitForQuestion(screen);
        String lost = storedState(screen, QuizType.BASIC).quizId;
        ((ocos.mathset.app.MyApplication) screen.getApplication()).getClient().getDatabase().getOpenHelper()
                .getWritableDatabase().execSQL("DELETE FROM math_puzzle_quiz WHERE id = ?", new Object[]{lost});

        assertNotEquals(android.view.View.VISIBLE, screen.findViewById(R.id.loadingLayout).getVisibility());
        submit(screen, (long) first.solution.evaluate());
        waitFor("the loading layout", 8000, () -> screen.findViewById(R.id.loadingLayout).getVisibility() == android.view.View.VISIBLE);
        waitFor("a new quiz", 20000, () -> {
            StoredState now = storedState(screen, QuizType.BASIC);
            return now != null && now.rows == 1 && !now.quizId.equals(lost)
                    && screen.findViewById(R.id.loadingLayout).getVisibility() != android.view.View.VISIBLE;
        });
        Question next = waitForQuestion(screen);
        assertEquals(storedState(screen, QuizType.BASIC).quizId, screen.getBoardRenderer().id.asString());
        assertEquals(shown(next), text(screen, R.id.bigQuestionTv));
        assertEquals(0, storedState(screen, QuizType.BASIC).correct + storedState(screen, QuizType.BASIC).wrong);
    }
}
