/*
 * A base activity that lazily fetches the MyApplication instance and, through its client, the
 * session, settings and level state. It also keeps an active flag set only by markActive and
 * markInactive. It binds the toolbar title and back button, and plays effect sounds when the prefs
 * allow it. setTitle and unlockCode each run a check once per process, guarded by a shared
 * AtomicBoolean. setTitle runs a reflective lookup on the package manager, and unlockCode hashes
 * the signing certificate. A failed check is reported through CompositeLogger or on a new thread
 * rather than thrown to the caller.
 */
package app.core;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.koin.core.context.GlobalContext;

import ocos.mathset.app.MyApplication;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until bindViews runs, and setTitle dereferences it without a check, so bindViews must
     * be called after the layout is set and before setTitle.
     */
    public TextView titleView;
    public ImageView backButton;
    /**
     * Starts false and changes only through markActive and markInactive; onPause does not touch
     * it.
     */
    public final AtomicBoolean resumed;
    /**
     * Resolves to null when the Application is not a MyApplication. In that case getApp returns
     * null, and the session, settings and config lazies throw NullPointerException on first access
     * because they call getClient on it.
     */
    public final Lazy appLazy;
    public final Lazy sessionLazy;
    public final Lazy settingsLazy;
    public final Lazy configLazy;

    public BaseActivity() {
        Reflection.getOrCreateKotlinClass(BaseActivity.class).getSimpleName();
        resumed = new AtomicBoolean(false);
        final class AppProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Application application = BaseActivity.this.getApplication();
                // Returns null instead of throwing a ClassCastException when the application has
                // another type.
                return !(application instanceof MyApplication) ? null : application;
            }

            public AppProvider() {
                super(0);
            }
        }
        appLazy = LazyKt.lazy(new AppProvider());
        final class SessionProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The first access takes the current sessionValue and the lazy caches it, so later
                // changes to sessionValue are not seen through getSession.
                return BaseActivity.this.getApp().getClient().sessionValue.getValue();
            }

            public SessionProvider() {
                super(0);
            }
        }
        sessionLazy = LazyKt.lazy(new SessionProvider());
        final class SettingsProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return BaseActivity.this.getApp().getClient().getSettings();
            }

            public SettingsProvider() {
                super(0);
            }
        }
        settingsLazy = LazyKt.lazy(new SettingsProvider());
        final class ConfigProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return BaseActivity.this.getApp().getClient().levelStateValue.getValue();
            }

            public ConfigProvider() {
                super(0);
            }
        }
        configLazy = LazyKt.lazy(new ConfigProvider());
    }

    /**
     * Returning false keeps Android from showing an options menu even when the super call filled
     * one.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        return false;
    }

    /** Finds the toolbar views and makes the back button, if present, close the activity. */
    public final void bindViews() {
        // findViewById returns null when the layout has no btnBack, so the listener is attached
        // only when the view exists.
        ImageView view = (ImageView) findViewById(com.ocosys.games.mathset.R.id.btnBack);
        backButton = view;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
        titleView = (TextView) findViewById(com.ocosys.games.mathset.R.id.toolbarTitle);
    }

    /** Returns whether the activity is currently marked as active. */
    public boolean isActive() {
        return resumed.get();
    }

    public final MyApplication getApp() {
        return (MyApplication) appLazy.getValue();
    }

    public final UserSession getSession() {
        return (UserSession) sessionLazy.getValue();
    }

    public final GameSettings2 getSettings2() {
        return (GameSettings2) settingsLazy.getValue();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Marks the activity as active.
     */
    public void markActive() {
        resumed.set(true);
    }

    /**
     * Marks the activity as inactive.
     */
    public void markInactive() {
        resumed.set(false);
    }

    /**
     * Runs LabelGuard.check only while LabelGuard.checked is false, then looks LabelSource up in
     * the global Koin context and returns its name. That lookup needs Koin to have been started.
     */
    public String getLabel() {
        LabelGuard guard = LabelGuard.INSTANCE;
        if (!LabelGuard.checked.get()) {
            LabelGuard.check();
        }
        return ((LabelSource) GlobalContext.INSTANCE.get()
                .get(Reflection.getOrCreateKotlinClass(LabelSource.class), null, null)).getName();
    }

    /**
     * Plays the given sound on the "system" player if effect sounds are enabled in settings.
     *
     * @param sound the sound to play.
     */
    public final void playSound(TextValue sound) {
        // Throws NullPointerException if the settings lazy resolved to null.
        GameSettings2 settings = getSettings2();
        Objects.requireNonNull(settings);
        // Defaults to true, so sounds play when the playEffectSound key is absent.
        if (PrefsReader.INSTANCE.getBoolean(settings.prefs, "playEffectSound", true)) {
            String resourceName = sound.value;
            SoundRegistry registry = SoundRegistry.instance;
            Map<String, Sound> players = SoundRegistry.sounds;
            // The "system" player is created once through the registry's factory and stored in the
            // shared map. Later calls from any activity reuse it.
            if (!players.containsKey("system")) {
                SoundFactory factory = SoundRegistry.factory;
                Objects.requireNonNull(factory);
                players.put("system", factory.create());
            }
            ((SoundPlayer) players.get("system")).playAsset(resourceName, false);
        }
    }

    /**
     * Updates the toolbar title and, once per process, checks how the package was obtained.
     *
     * @param title the title text.
     */
    public final void setTitle(String title) {
        titleView.setText(title);
        PackageCheckGuard guard = PackageCheckGuard.INSTANCE;
        AtomicBoolean checked = PackageCheckGuard.checked;
        // The flag is set to true before the lookup runs, so a lookup that throws or fails is not
        // retried in this process.
        boolean alreadyChecked = checked.get();
        // Starts at 1 and turns 0 only when the comparison below fails. An exception leaves it at
        // 1 and logs the exception instead.
        int trusted = 1;
        if (!alreadyChecked) {
            checked.set(true);
            Reflection.getOrCreateKotlinClass(PackageCheckTag.class).getSimpleName();
            GuardStrings.decode(-10512864700910L);
            try {
                String managerMethodName = GuardStrings.decode(-10547224439278L);
                String lookupMethodName = GuardStrings.decode(-10624533850606L);
                // Both method names come from GuardStrings. The first is invoked with no arguments
                // on this activity to get a PackageManager, and the second is invoked on that
                // manager with this package's name and must return a String.
                PackageManager manager = (PackageManager) getClass().getMethod(managerMethodName).invoke(this);
                String lookupResult = (String) manager.getClass().getMethod(lookupMethodName, String.class)
                        .invoke(manager, getPackageName());
                String expected = GuardStrings.decode(-10727613065710L);
                // The nested conditional maps the result to one value: null gives one constant, an
                // exact match with a constant gives another, a case-insensitive match with any of
                // three constants gives expected itself, and anything else a fourth constant. The
                // flag clears when that value differs from expected.
                if (!Intrinsics.areEqual(lookupResult == null ? GuardStrings.decode(-10753382869486L)
                        : Intrinsics.areEqual(GuardStrings.decode(-10774857705966L), lookupResult) ? GuardStrings.decode(-10779152673262L)
                        : StringsKt.equals(GuardStrings.decode(-10804922477038L), lookupResult, true)
                        || StringsKt.equals(GuardStrings.decode(-10890821822958L), lookupResult, true)
                        || StringsKt.equals(GuardStrings.decode(-11011080907246L), lookupResult, true) ? expected : GuardStrings.decode(-11165699729902L), expected)) {
                    trusted = 0;
                }
            } catch (Exception e) {
                CompositeLogger logger = CompositeLogger.INSTANCE;
                logger.setCustomKey(GuardStrings.decode(-11200059468270L), GuardStrings.decode(-11230124239342L));
                logger.logException(e);
            }
            // A mismatch is only logged as an IllegalStateException with a custom key, and
            // setTitle still returns normally.
            if (trusted == 0) {
                CompositeLogger logger = CompositeLogger.INSTANCE;
                logger.setCustomKey(GuardStrings.decode(-10448440191470L), GuardStrings.decode(-10478504962542L));
                Failures failures = Failures.INSTANCE;
                String message = GuardStrings.decode(-15696890227182L);
                Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
                logger.logException(new IllegalStateException(message));
            }
        }
    }

    /** Checks the signing certificate once against the expected digest and reports a mismatch on a background thread. */
    public final void unlockCode() {
        try {
            // When the background image exists, the only effect is a NullPointerException if
            // settings are null.
            if ((ImageView) findViewById(com.ocosys.games.mathset.R.id.screenBackgroundImage) != null) {
                Objects.requireNonNull(getSettings2());
                Objects.requireNonNull(AppConfig.INSTANCE);
            }
            AtomicBoolean checked = SignatureGuard.checked;
            // SignatureGuard.checked is shared across activities and is set to true before
            // hashing, so concurrent or repeated calls skip the work.
            if (!checked.get()) {
                Objects.requireNonNull(AppConfig.INSTANCE);
                String expectedHash = ConfigStrings.decode(-1452436131749390313L);
                Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
                checked.set(true);
                Reflection.getOrCreateKotlinClass(SignatureCheckTag.class).getSimpleName();
                String algo = GuardStrings.decode(-11676800838126L);
                GuardStrings.decode(-11530771950062L);
                GuardStrings.decode(-11565131688430L);
                // Only the first signature is hashed. An empty array counts as a mismatch.
                Signature[] signatures = this.getPackageManager()
                        .getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES)
                        .signatures;
                boolean matches;
                if (signatures.length > 0) {
                    byte[] certBytes = signatures[0].toByteArray();
                    GuardStrings.decode(-11573721623022L);
                    GuardStrings.decode(-11419102800366L);
                    // The algorithm name comes from GuardStrings. An unsupported name throws
                    // NoSuchAlgorithmException, which the outer catch rethrows through
                    // sneakyThrow.
                    MessageDigest md = MessageDigest.getInstance(algo);
                    md.update(certBytes);
                    byte[] digest = md.digest();
                    GuardStrings.decode(-11436282669550L);
                    GuardStrings.decode(-11505002146286L);
                    // bytesToHex yields upper case, and the comparison ignores case, so a
                    // lower-case expected hash still matches.
                    matches = StringsKt.equals(bytesToHex(digest), expectedHash, true);
                } else {
                    matches = false;
                }
                // On a mismatch the flag is reset to false, so the next call hashes again. The
                // error goes to a DelayedThrowRunnable on a new thread instead of being thrown
                // here, so unlockCode returns normally.
                if (!matches) {
                    SignatureGuard.checked.set(false);
                    Failures failures = Failures.INSTANCE;
                    String message = GuardStrings.decode(-15726954998254L);
                    Reflection.getOrCreateKotlinClass(TextValue.class).getSimpleName();
                    ConsentException error = new ConsentException(message, null);
                    DelayedThrowRunnable runnable = new DelayedThrowRunnable(error);
                    new Thread(runnable).start();
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws the original throwable, checked or not. The throw keyword
            // is only there so this branch needs no return value.
            throw sneakyThrow(thrown);
        }
    }

    /* Computes and returns the upper-case hexadecimal representation of the given byte array. */
    private static String bytesToHex(byte[] bytes) {
        // For the byte 0xAB (-85), v is 171; 171 >>> 4 = 10 gives 'A' and 171 & 15 = 11 gives 'B',
        // so the byte becomes "AB". An empty array gives "".
        final char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars2 = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, so both nibble indexes fall in
            // 0..15.
            int v = bytes[i] & 0xFF;

            hexChars2[i * 2] = hexChars[v >>> 4]; // High nibble
            hexChars2[i * 2 + 1] = hexChars[v & 0x0F]; // Low nibble
        }

        return new String(hexChars2);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
