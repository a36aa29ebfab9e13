package ocos.mathset.ui;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ocosys.games.mathset.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.PuzzleCommonActivity;
import app.core.Question;
import app.core.QuizType;
import app.core.SignatureGuard;
import ocos.mathset.app.MyApplication;

/** Shared steps of the game-screen tests: start behind the signature check, open a screen, wait, read. */
final class GameTestSupport {

    private GameTestSupport() {
    }

    /** Stand-in statics survive between tests; the run begins behind the signature check. */
    static void reset() {
        SignatureGuard.checked.set(true);
        UserMessagingPlatform.resetForTests();
        MobileAds.resetForTests();
        InterstitialAd.resetForTests();
        FirebaseCrashlytics.getInstance().resetForTests();
        FirebaseRemoteConfig.getInstance().resetForTests();
    }

    /** Opens a screen as the system does; the board is laid out once the window has focus. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        controller.windowFocusChanged(true);
        return controller;
    }

    /** The screens work on Dispatchers.Default / IO: real time has to pass, with the main looper run. */
    static void pump(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static void waitFor(String what, long timeoutMs, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for: " + what);
            }
            pump(40);
        }
    }

    /** The resource name of the drawable a view's background was made from, or "" for none/a plain colour. */
    static String background(View view) {
        Drawable drawable = view.getBackground();
        if (drawable == null) {
            return "";
        }
        int id = Shadows.shadowOf(drawable).getCreatedFromResId();
        return id == 0 || id == -1 ? "" : view.getResources().getResourceEntryName(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean popupVisible(Activity activity) {
        View popup = activity.findViewById(R.id.popupLayout);
        return popup != null && popup.getVisibility() == View.VISIBLE;
    }

    /** The question the screen's quiz is at. */
    static Question currentQuestion(PuzzleCommonActivity screen) {
        return screen.getBoardRenderer().items.get(screen.getPhaseController().questionIndex);
    }

    /** "a op b" of a question, as the player should see it. */
    static String shown(Question question) {
        return (long) question.solution.left.evaluate() + " " + question.solution.operator.symbol() + " "
                + (long) question.solution.right.evaluate();
    }

    /** The first Button under root whose label is the given text. */
    static Button buttonLabelled(View root, String label) {
        if (root instanceof Button && ((Button) root).getText().toString().equals(label)) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = buttonLabelled(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The stored quiz state of a game, read from the app's database. */
    static final class StoredState {
        String quizId;
        int position;
        int correct;
        int wrong;
        boolean finished;
        int rows;
    }

    static StoredState storedState(Activity activity, QuizType type) {
        MyApplication app = (MyApplication) activity.getApplication();
        try (Cursor cursor = app.getClient().getDatabase().getOpenHelper().getReadableDatabase().query(
                "SELECT quizId, position, correct, wrong, isFinished FROM math_puzzle_quiz_state WHERE type = ?",
                new Object[]{type.value})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            StoredState state = new StoredState();
            state.quizId = cursor.getString(0);
            state.position = cursor.getInt(1);
            state.correct = cursor.getInt(2);
            state.wrong = cursor.getInt(3);
            state.finished = cursor.getInt(4) != 0;
            state.rows = cursor.getCount();
            return state;
        }
    }
}
