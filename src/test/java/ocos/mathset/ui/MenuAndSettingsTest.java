/*
 * Robolectric tests that drive the main menu and the settings screen through their real views and
 * dialogs, and check the intents they start, the stored language and the consent outcome. Each
 * test builds the menu through menu(), which runs the activity lifecycle and then drains the main
 * looper so that posted work has finished before any assertion. The click and pick helpers follow
 * each action with the same looper drain, and read back started intents from the Robolectric
 * shadow. The statics reset in resetStatics are shared by every test, so each test starts from the
 * same signature, consent and crash-log state.
 */
package ocos.mathset.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ocosys.games.mathset.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ConsentException;
import app.core.SignatureGuard;
import app.core.StringKey;
import app.core.StringTable1;
import app.core.StringTable16;
import app.core.StringTableBase;
import app.core.StringTable8;
import app.core.UserSession;
import ocos.mathset.app.MyApplication;

/** Issues 10, 11 and 5: the main menu, the settings screen, and the labels of the saved language. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndSettingsTest {

    /**
     * The five menu views whose texts are compared; labels(StringTableBase) returns its five keys
     * in this same order, so the two lists can only be compared while both orders match.
     */
    private static final int[] LABEL_VIEWS = {R.id.btnPlay, R.id.btnMoreGames, R.id.tvRate, R.id.tvSettings, R.id.tvShare};

    /**
     * Runs before every test so that state left by one test cannot change another. Setting the
     * signature flag to true lets MainActivity start; only the signature test turns it off again.
     */
    @Before
    public void resetStatics() {
        SignatureGuard.checked.set(true);
        UserMessagingPlatform.resetForTests();
        FirebaseCrashlytics.getInstance().resetForTests();
    }

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs create, start and resume. The looper drain then runs the work posted during
     * those steps, so the consent status and the ad setting are final when this returns.
     */
    private static ActivityController<MainActivity> menu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Casts each view to TextView, so every id in LABEL_VIEWS must name a text-showing view in the
     * menu layout.
     */
    private static List<String> labels(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (int id : LABEL_VIEWS) {
            texts.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The texts the menu's views show, in LABEL_VIEWS order, from a language table. */
    private static List<String> labels(StringTableBase table) {
        // Pairs each key with the view at the same index in LABEL_VIEWS; for example, NEXT is
        // compared with btnPlay.
        return Arrays.asList(table.strings.get(StringKey.NEXT), table.strings.get(StringKey.RETRY),
                table.strings.get(StringKey.TIME), table.strings.get(StringKey.SCORE), table.strings.get(StringKey.MESSAGE));
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so repeated calls yield
     * each started intent in turn. It returns null when the click started nothing.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Clicks every entry whose text equals the label. With no match nothing is clicked, and the
     * caller's later asserts fail instead. The looper drain lets the dismissal and any activity
     * start finish.
     */
    private static void pick(AlertDialog dialog, String label) {
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * There is no looper drain here, because the dialog is already the latest one right after the
     * click.
     */
    private static AlertDialog openLanguages(SettingsActivity settings) {
        settings.findViewById(R.id.btnLanguage).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuShowsItsLabelsAndAppliesTheConsentUpdate() {
        MainActivity menu = menu().get();

        // With no saved language and default device qualifiers, the menu shows the default table's
        // texts.
        assertEquals(labels(new StringTable1()), labels(menu));
        // Consent is not required unless a test asks for it, so the status is NOT_REQUIRED and ads
        // are personalised.
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED,
                UserMessagingPlatform.getConsentInformation(menu).getConsentStatus());
        assertTrue(app().getClient().syncConfig.personalized);
    }

    @Test
    public void playListsTheSixGamesAndStartsThePickedOne() {
        MainActivity menu = menu().get();
        menu.findViewById(R.id.btnPlay).performClick();
        AlertDialog games = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = games.getListView().getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            names.add(items.getItem(i).toString());
        }
        assertEquals(Arrays.asList("Keypad", "Number puzzle", "Math puzzle", "Operation puzzle", "Match game",
                "Number game"), names);

        // Picking an entry must both close the dialog and start the matching game.
        pick(games, "Match game");

        assertFalse(games.isShowing());
        assertEquals(MatchGameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateMoreGamesShareAndSettingsStartTheirIntents() {
        MainActivity menu = menu().get();
        // Rate and share must carry the same store page URL, which is built from the running
        // package name.
        String appPage = "https://play.google.com/store/apps/details?id=" + menu.getPackageName();

        Intent rate = click(menu, R.id.btnRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(appPage, rate.getDataString());

        Intent more = click(menu, R.id.btnMoreGames);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ocosys", more.getDataString());

        Intent chooser = click(menu, R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the action and text are read
        // from the inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(appPage, send.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(SettingsActivity.class.getName(), click(menu, R.id.btnSettings).getComponent().getClassName());
    }

    @Test
    public void aLanguagePickedInSettingsIsStoredAndChangesTheMenuLabels() {
        ActivityController<MainActivity> menu = menu();
        Intent open = click(menu.get(), R.id.btnSettings);
        // Robolectric does not launch started activities, so the settings screen is built from the
        // intent captured from the menu click.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();

        AlertDialog languages = openLanguages(settings);
        ListView list = languages.getListView();
        assertEquals(27, list.getAdapter().getCount());
        // The checked row of the list is the current language, which is English before any choice
        // is made.
        assertEquals("English", list.getAdapter().getItem(list.getCheckedItemPosition()));

        pick(languages, "Dansk");
        assertFalse(languages.isShowing());
        // Reopening builds the list again. Dansk being checked here shows that the choice was
        // stored, not only shown in the old dialog.
        list = openLanguages(settings).getListView();
        assertEquals("Dansk", list.getAdapter().getItem(list.getCheckedItemPosition()));

        // The pause and resume make the menu read its texts again. StringTable16 is the table used
        // for the "da" device language, as the last test also shows.
        menu.pause().resume();
        assertEquals(labels(new StringTable16()), labels(menu.get()));
        assertNotEquals(labels(new StringTable1()), labels(menu.get()));
    }

    @Test
    public void aDeclinedConsentKeepsAdsUnpersonalisedAndSettingsResetShowsTheFormAgain() {
        // Once consent is required, starting the menu shows the consent form as a dialog.
        UserMessagingPlatform.setConsentRequired(true);
        menu();
        Dialog form = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) form).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining still records consent as OBTAINED, but ads stay unpersonalised.
        ShadowLooper.idleMainLooper();
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.getConsentStatus());
        assertFalse(app().getClient().syncConfig.personalized);

        // This settings screen is built without the menu's intent; the consent reset does not
        // depend on it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The reset returns the status to REQUIRED and shows a new form, which is a different
        // dialog object from the first.
        settings.findViewById(R.id.btnConsentReset).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, consent.getConsentStatus());
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(form, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void aFailedConsentUpdateIsLoggedAndAdsStayUnpersonalised() {
        // The forced update error reaches the crash log as a ConsentException with the error's
        // message. Ads then keep their unpersonalised default.
        UserMessagingPlatform.failNextUpdate(new FormError(FormError.ErrorCode.INTERNET_ERROR, "offline"));
        menu();

        assertTrue(FirebaseCrashlytics.getInstance().getRecordedExceptions().stream()
                .anyMatch(e -> e instanceof ConsentException && "offline".equals(e.getMessage())));
        assertFalse(app().getClient().syncConfig.personalized);
    }

    @Test
    public void theMenuDoesNotOpenBeforeTheSignatureCheckPasses() {
        // With the guard unset, setup must throw; any Exception type satisfies the check.
        SignatureGuard.checked.set(false);
        assertThrows(Exception.class, () -> Robolectric.buildActivity(MainActivity.class).setup());
    }

    /**
     * The language of the texts: the device language when none is saved, a saved id also when
     * stored as an int, and the default table for a saved id outside the 27.
     */
    @Test
    @Config(qualifiers = "da")
    public void labelsFollowDeviceOrSavedLanguageAndFallBackForUnknownIds() {
        // The session is fetched once. Its later answers follow each preference write, so it reads
        // the saved language on every call.
        UserSession session = app().getClient().sessionValue.getValue();
        assertEquals(new StringTable16().strings.get(StringKey.NEXT), session.getString(StringKey.NEXT));

        // commit() writes synchronously, so the stored int id 8 is already seen by the next read
        // and selects StringTable8.
        app().getPreferences().edit().putInt("LANGUAGE", 8).commit();
        assertEquals(new StringTable8().strings.get(StringKey.NEXT), session.getString(StringKey.NEXT));

        // A long stored under the same key replaces the int. Id 99 is outside the 27 languages, so
        // the default StringTable1 is used.
        app().getPreferences().edit().putLong("LANGUAGE", 99L).commit();
        assertEquals(new StringTable1().strings.get(StringKey.NEXT), session.getString(StringKey.NEXT));
    }
}
