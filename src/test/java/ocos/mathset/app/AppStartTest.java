package ocos.mathset.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.MobileAds;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileNotFoundException;

import app.core.AppConfig;
import app.core.AppDatabaseHolder;
import app.core.CompositeLogger;
import app.core.InstallTracker;
import app.core.SignatureGuard;
import app.core.SoundPlayer;
import app.core.SoundPlayerFactory;
import app.core.SoundRegistry;
import app.core.TextValue;
import ocos.mathset.ui.SettingsActivity;

/**
 * The start of MyApplication (from the manifest) and what a screen on BaseActivity gets
 * from it. The application is created lazily, so the statics reset below are set again by the
 * start under test, not left over from an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Before
    public void resetStatics() {
        SignatureGuard.checked.set(true);
        SoundRegistry.factory = null;
        SoundRegistry.sounds.clear();
        CompositeLogger.loggers.clear();
        FirebaseCrashlytics.getInstance().resetForTests();
    }

    private static MyApplication start() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Waits for the background seeding of the level rows; gives their count and distinct types. */
    private static int[] levelRows(AppDatabaseHolder client) throws InterruptedException {
        int[] counts = {0, 0};
        for (int i = 0; i < 200 && counts[0] < 6; i++) {
            Thread.sleep(50);
            try (Cursor c = client.getDatabase().getOpenHelper().getReadableDatabase()
                    .query("SELECT COUNT(*), COUNT(DISTINCT type) FROM math_puzzle_level")) {
                c.moveToFirst();
                counts = new int[]{c.getInt(0), c.getInt(1)};
            }
        }
        return counts;
    }

    @Test
    public void startOpensSeededDatabaseStoresInstallTimeAndServesScreens() throws Exception {
        MyApplication app = start();

        // The start itself opens the database (on its IO scope); the test only waits for the file.
        for (int i = 0; i < 200 && !app.getDatabasePath(AppDatabaseHolder.DATABASE_NAME).exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue(app.getDatabasePath(AppDatabaseHolder.DATABASE_NAME).exists());
        int[] rows = levelRows(app.getClient());
        assertEquals(6, rows[0]);
        assertEquals(6, rows[1]);

        assertEquals(InstallTracker.INSTANCE.getInstallTime(), app.getPreferences().getLong("INSTALL_TIME", -1));
        assertTrue(SoundRegistry.factory instanceof SoundPlayerFactory);
        // This build runs in test mode, so the start registers its device as an ads test device.
        assertTrue(MobileAds.getRequestConfiguration().getTestDeviceIds().contains(AppConfig.DEVICE_IDS[0]));

        IllegalStateException logged = new IllegalStateException("logged");
        CompositeLogger.INSTANCE.logException(logged);
        assertTrue(FirebaseCrashlytics.getInstance().getRecordedExceptions().contains(logged));

        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertSame(app, screen.getApp());
        assertSame(app.getClient().sessionValue.getValue(), screen.getSession());
        assertSame(app.getClient().getSettings(), screen.getSettings2());
        assertSame(app.getClient().levelStateValue.getValue(), screen.configLazy.getValue());
    }

    @Test
    public void aLaterStartKeepsTheFirstInstallTime() throws Exception {
        MyApplication app = start();
        long first = app.getPreferences().getLong("INSTALL_TIME", -1);
        Thread.sleep(5);

        app.onCreate();

        assertFalse(InstallTracker.INSTANCE.isFirstRun());
        assertTrue(InstallTracker.INSTANCE.getInstallTime() > first);
        assertEquals(first, app.getPreferences().getLong("INSTALL_TIME", -1));
    }

    /**
     * A screen's sound goes through the factory the start set to one shared SoundPlayer, whose
     * playAsset logs the missing asset; with effect sounds off nothing is created or played.
     */
    @Test
    public void screenSoundsReachTheSharedPlayerUnlessEffectSoundsAreOff() {
        MyApplication app = start();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        FirebaseCrashlytics.getInstance().resetForTests();

        app.getPreferences().edit().putBoolean("playEffectSound", false).commit();
        screen.playSound(new TextValue("tap.mp3"));
        assertNull(SoundRegistry.sounds.get("system"));

        app.getPreferences().edit().putBoolean("playEffectSound", true).commit();
        screen.playSound(new TextValue("tap.mp3"));
        SoundPlayer player = (SoundPlayer) SoundRegistry.sounds.get("system");
        screen.playSound(new TextValue("tap.mp3"));
        assertSame(player, SoundRegistry.sounds.get("system"));
        assertEquals(2, FirebaseCrashlytics.getInstance().getRecordedExceptions().stream()
                .filter(e -> e instanceof FileNotFoundException).count());
    }

    /** A new sound releases the player of the one before. */
    @Test
    public void aSecondSoundReleasesThePlayerOfTheFirst() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        File file = File.createTempFile("sound", ".mp3");
        SoundPlayer sound = new SoundPlayer(start());
        sound.playDescriptor(new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length()), false);
        MediaPlayer first = sound.player;
        sound.playDescriptor(new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length()), false);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }
}
