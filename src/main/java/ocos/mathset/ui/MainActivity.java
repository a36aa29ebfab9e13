/*
 * Runs the main menu screen. On creation it asks the User Messaging Platform for fresh consent
 * information, inflates the menu layout, checks that every required view exists, wires five click
 * listeners and then verifies the app signature. Each resume refreshes the screen texts from the
 * session strings. Most of the ad-verifier scope methods forward to ConsentInfos with this
 * activity or return fixed values. The static applyConfig stores a new SyncSettings on the app
 * client holder, and getAdType reads that holder's syncConfig back.
 */
package ocos.mathset.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.ocosys.games.mathset.R;

import java.util.Objects;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;

import app.core.AdType;
import app.core.AdVerifierScope;
import app.core.AnalyticsListener;
import app.core.AppConfig;
import app.core.AppDatabaseHolder;
import app.core.ClickListener;
import app.core.ConsentFormLoader;
import app.core.ConsentInfos;
import app.core.InfoUpdateFailureListener;
import app.core.InfoUpdateSuccessListener;
import app.core.Logger;
import app.core.ResultPanel;
import app.core.SignatureGuard;
import app.core.StringKey;
import app.core.SyncSettings;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Serves as its own AdVerifierScope, so getHost hands back this same activity.
 */
public final class MainActivity extends SignatureGuard implements AdVerifierScope {

    public static final int DEFAULT_INDEX = 0;

    public ResultPanel binding;
    /**
     * Simple class name resolved through Kotlin reflection, here "MainActivity".
     */
    public final String TAG = ((ClassReference) Reflection.getOrCreateKotlinClass(MainActivity.class)).getSimpleName();

    /**
     * Marks the activity active, then replaces the client holder's syncConfig with flags fixed at
     * true, false and true plus the current personalization consent. If getSettings2 returns null,
     * requireNonNull throws after markActive has run but before any settings are stored.
     */
    public static final void applyConfig(MainActivity activity) {
        activity.markActive();
        AppDatabaseHolder holder = activity.getApp().getClient();
        Objects.requireNonNull(activity.getSettings2());
        boolean isPersonalized = ConsentInfos.isPersonalized(activity);
        holder.syncConfig = new SyncSettings(true, false, true, isPersonalized);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Consent is requested with the under-age-of-consent tag off. The success listener gets
        // both the activity and the ConsentInformation instance, while the failure listener gets
        // only the activity.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        ConsentInformation infos = UserMessagingPlatform.getConsentInformation(this);

        // The consent update is asynchronous, so the layout below is built without waiting for its
        // result.
        infos.requestConsentInfoUpdate(
                this, params,
                new InfoUpdateSuccessListener(this, infos),
                new InfoUpdateFailureListener(this)
        );
        // Before each lookup below, id is set to the view about to be checked. If a view is
        // absent, the exception after the nested checks can then name that exact resource.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id = R.id.btnMoreGames;
        Button moreGames = (Button) view.findViewById(R.id.btnMoreGames);
        if (moreGames != null) {
            id = R.id.btnPlay;
            Button startGame = (Button) view.findViewById(R.id.btnPlay);
            if (startGame != null) {
                id = R.id.btnRate;
                ImageView rate = (ImageView) view.findViewById(R.id.btnRate);
                if (rate != null) {
                    id = R.id.btnSettings;
                    ImageView gameSettings = (ImageView) view.findViewById(R.id.btnSettings);
                    if (gameSettings != null) {
                        id = R.id.btnShare;
                        ImageView shareResult = (ImageView) view.findViewById(R.id.btnShare);
                        if (shareResult != null) {
                            id = R.id.mainButtons;
                            LinearLayout panel = (LinearLayout) view.findViewById(R.id.mainButtons);
                            if (panel != null) {
                                id = R.id.screenBackgroundImage;
                                ImageView back = (ImageView) view.findViewById(R.id.screenBackgroundImage);
                                if (back != null) {
                                    id = R.id.tvRate;
                                    TextView rateTv = (TextView) view.findViewById(R.id.tvRate);
                                    if (rateTv != null) {
                                        id = R.id.tvSettings;
                                        TextView settingsTv = (TextView) view.findViewById(R.id.tvSettings);
                                        if (settingsTv != null) {
                                            id = R.id.tvShare;
                                            TextView shareTv = (TextView) view.findViewById(R.id.tvShare);
                                            if (shareTv != null) {
                                                // The root is cast and wrapped only after all ten
                                                // child views are found.
                                                RelativeLayout root = (RelativeLayout) view;
                                                this.binding = new ResultPanel(root, moreGames, startGame, rate, gameSettings, shareResult, panel, back, rateTv, settingsTv, shareTv);
                                                setContentView(root);
                                                // Each of the five listeners is built with its own
                                                // index, 0 to 4, and this activity. binding must
                                                // already be assigned, because these calls read its
                                                // fields.
                                                this.binding.nextButton.setOnClickListener(new ClickListener(0, this));
                                                this.binding.leftImage.setOnClickListener(new ClickListener(1, this));
                                                this.binding.centerImage.setOnClickListener(new ClickListener(2, this));
                                                this.binding.rightImage.setOnClickListener(new ClickListener(3, this));
                                                this.binding.retryButton.setOnClickListener(new ClickListener(4, this));
                                                // The signature check runs last, once the content
                                                // and listeners are in place. The return skips the
                                                // exception below.
                                                verifySignature();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnRate is absent, id still
        // holds R.id.btnRate, so the message carries that resource's full name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)
                )
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume marks the activity inactive; applyConfig is where it is marked active.
        markInactive();
        // The five labels are reread from the session on each resume, so a string changed while
        // the activity was paused shows on return. onCreate has already set binding by this point.
        binding.nextButton.setText(getSession().getString(StringKey.NEXT));
        binding.retryButton.setText(getSession().getString(StringKey.RETRY));
        binding.scoreText.setText(getSession().getString(StringKey.TIME));
        binding.timeText.setText(getSession().getString(StringKey.SCORE));
        binding.messageText.setText(getSession().getString(StringKey.MESSAGE));
    }

    @Override
    public Logger getLogger() {
        return ConsentInfos.getLogger(this);
    }

    @Override
    public boolean isPersonalizedAds() {
        return ConsentInfos.isPersonalized(this);
    }

    @Override
    public AnalyticsListener getAnalytics() {
        return ConsentInfos.getAnalytics(this);
    }

    @Override
    public void resetConsent() {
        ConsentInfos.resetConsent(this);
    }

    @Override
    public boolean isDebug() {
        // Throws NullPointerException if the AppConfig singleton is absent; otherwise returns the
        // static DEBUG flag.
        Objects.requireNonNull(AppConfig.INSTANCE);
        return AppConfig.DEBUG;
    }

    @Override
    public void loadConsentForm() {
        // runOnUiThread runs the loader at once when already on the main thread and posts it
        // otherwise. This activity fills both constructor arguments.
        runOnUiThread(new ConsentFormLoader(this, this));
    }

    @Override
    public AdType getAdType() {
        // Asks the SyncSettings last stored on the client holder, such as the one applyConfig
        // builds, for the ad type.
        return getApp().getClient().syncConfig
                .getAdType();
    }

    @Override
    public void showPrivacyOptions() {
        ConsentInfos.showPrivacyForm(this);
    }

    /**
     * This override and the ones after it return fixed answers: no error, this activity as host,
     * no work when backgrounded, enabled, not premium and not offline.
     */
    @Override
    public boolean hasError() {
        return false;
    }

    @Override
    public AppCompatActivity getHost() {
        return this;
    }

    @Override
    public void onBackgrounded() {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    @Override
    public boolean isOffline() {
        return false;
    }
}
