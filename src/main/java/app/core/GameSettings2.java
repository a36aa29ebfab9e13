/*
 * Reads device settings and remote configuration for the app. The constructor opens the private
 * "ocos" preferences and defers the isTablet resource lookup. getLanguageId turns the locale and
 * any saved choice into a numeric language id. applyRemoteConfig pulls values from the
 * application's RemoteConfigStore, may run an integrity check whose done flag is the shared static
 * IntegrityCheck.state, and returns an updated copy of an AdBannerConfig.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ocosys.games.mathset.R;

import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ocos.mathset.app.MyApplication;
import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

public final class GameSettings2 {
    public final String tag;
    public final Context context;
    public final Lazy isTablet;
    public final SharedPreferences prefs;

    public GameSettings2(Context context) {
        // Simple class name taken through Kotlin reflection, so the value is "GameSettings2".
        this.tag = Reflection.getOrCreateKotlinClass(GameSettings2.class).getSimpleName();
        this.context = context;
        // getLanguageId opens the same "ocos" file by name rather than through this field.
        this.prefs = context.getSharedPreferences("ocos", Context.MODE_PRIVATE);

        final class IsTabletLambda extends Lambda implements Function0 {
            public IsTabletLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                boolean tablet = GameSettings2.this.context.getResources().getBoolean(R.bool.isTablet);
                return tablet;
            }
        }
        // The resource read waits until the Lazy's value is first requested and is then cached, so
        // construction does no resource lookup for it.
        this.isTablet = LazyKt.lazy(new IsTabletLambda());
    }


    /**
     * Maps the default locale's language to a numeric id, with en and any unlisted language giving
     * 1. A LANGUAGE value saved in the "ocos" preferences overrides that default, and the chosen
     * id is normalized before it is returned.
     */
    public final long getLanguageId() {
        String language = Locale.getDefault().getLanguage();
        short result;
        // Example: a German device yields 5 as the default. If LANGUAGE was saved as int 3,
        // getLong throws, the catch reads 3, and 3 goes on to normalization.
        switch (language) {
            case "tr":
                result = 2;
                break;
            case "fr":
                result = 3;
                break;
            case "es":
                result = 4;
                break;
            case "de":
                result = 5;
                break;
            case "it":
                result = 6;
                break;
            case "ru":
                result = 7;
                break;
            case "cs":
                result = 8;
                break;
            case "pl":
                result = 9;
                break;
            case "pt":
                result = 10;
                break;
            case "hi":
                result = 11;
                break;
            case "th":
                result = 12;
                break;
            case "ar":
                result = 13;
                break;
            // Only the code iw is matched here; a locale reporting he falls to the default of 1.
            case "iw":
                result = 14;
                break;
            case "zh":
                result = 15;
                break;
            case "da":
                result = 16;
                break;
            case "nl":
                result = 17;
                break;
            case "fi":
                result = 18;
                break;
            // Android reports Indonesian under the legacy code "in", newer Java under "id".
            case "in":
            case "id":
                result = 19;
                break;
            case "ja":
                result = 20;
                break;
            case "ko":
                result = 21;
                break;
            case "no":
                result = 22;
                break;
            case "sv":
                result = 23;
                break;
            case "vi":
                result = 24;
                break;
            case "el":
                result = 25;
                break;
            case "hu":
                result = 26;
                break;
            case "ms":
                result = 27;
                break;
            case "en":
                result = 1;
                break;
            default:
                result = 1;
        }

        // The short default is widened to long for getLong and to int for getInt.
        short defaultValue = result;
        long savedLanguage;
        try {
            // The key may hold an int, and
            // SharedPreferences.getLong throws ClassCastException for that, so the catch reads it
            // as an int and widens it.
            savedLanguage = context.getSharedPreferences("ocos", Context.MODE_PRIVATE).getLong("LANGUAGE", defaultValue);
        } catch (ClassCastException e) {
            savedLanguage = context.getSharedPreferences("ocos", Context.MODE_PRIVATE).getInt("LANGUAGE", defaultValue);
        }
        return LanguageCodes.normalizeLanguageId(savedLanguage);
    }


    /**
     * Both label getters return AppConfig's static SESSION_KEY and SOUND_KEY unchanged.
     */
    public final TextValue getDefaultLabel() {
        AppConfig.INSTANCE.getClass();
        return AppConfig.SESSION_KEY;
    }
    public final TextValue getOtherLabel() {
        AppConfig.INSTANCE.getClass();
        return AppConfig.SOUND_KEY;
    }


    /**
     * Returns a copy of original carrying the remote long stored under adId, and in DEBUG also a
     * decoded title and message. Before that it may run the integrity check, driven by two remote
     * values.
     */
    public final AdBannerConfig applyRemoteConfig(final AdBannerConfig original, final String adTitleKey, final String adKey, final String adId) {
        // Precondition: context must be the MyApplication instance. Any other context casts to
        // null and getClient then throws NullPointerException.
        RemoteConfigStore remoteConfig = (RemoteConfigStore) ((MyApplication) (!(context instanceof MyApplication) ? null : context)).getClient().remoteConfigStore.getValue();
        String session = ConfigKeys.PRIMARY_KEY;
        // The integrity block runs only when the primary remote key holds a non-empty string;
        // TextUtils.isEmpty treats null and "" alike. When it is empty, IntegrityCheck.state stays
        // unchanged.
        if (!TextUtils.isEmpty(remoteConfig.getStringValue(session))) {
            String packageValue = remoteConfig.getStringValue(session);
            String expectedPackage = new TextDecoder().decode(packageValue, StringPool.get(-3473413302766L));
            String signatureValue = remoteConfig.getStringValue(ConfigKeys.SECONDARY_KEY);
            // Both remote values are decoded with the same pooled key. The primary one becomes the
            // expected package name and the secondary one the expected signature, as the
            // comparisons below use them.
            String expectedSignature = new TextDecoder().decode(signatureValue, StringPool.get(-3473413302766L));
            // the check runs once; 615 marks it as done
            if (IntegrityCheck.state != 615L) {
                // The checks run in a fixed order and make at most one report per run: a flagged
                // verifier or debuggable app, then a build-info match, then a signature mismatch
                // compared case-insensitively, then a package-name mismatch.
                IntegrityReporter reporter = new IntegrityReporter();
                IntegrityVerifier verifier = new IntegrityVerifier(context, reporter, false, false, expectedSignature, expectedPackage, null);
                // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
                if (verifier.isFlagged() || (context.getApplicationInfo().flags & 2) != 0 || verifier.isFlagged()) {
                    reporter.report(StringPool.get(-12995355797998L));
                } else {
                    // Seven Build fields are joined and lowercased with the English locale, so
                    // matching does not depend on the device locale's case rules.
                    String buildInfo = Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND + Build.PRODUCT
                            + Build.MANUFACTURER + Build.HARDWARE;
                    String lowerBuildInfo = buildInfo.toLowerCase(Locale.ENGLISH);
                    // Case-sensitive contains is enough here because the text was lowercased
                    // above; any one of the five pooled strings triggers the report.
                    if (StringsKt.contains(lowerBuildInfo, StringPool.get(-12823557106158L), false)
                            || StringsKt.contains(lowerBuildInfo, StringPool.get(-12862211811822L), false)
                            || StringsKt.contains(lowerBuildInfo, StringPool.get(-12909456452078L), false)
                            || StringsKt.contains(lowerBuildInfo, StringPool.get(-12948111157742L), false)
                            || StringsKt.contains(lowerBuildInfo, StringPool.get(-12978175928814L), false)) {
                        reporter.report(StringPool.get(-13137089718766L));
                    } else if (!StringsKt.equals(verifier.getSignature(), expectedSignature, true)) {
                        reporter.report(StringPool.get(-13283118606830L));
                    } else if (!Intrinsics.areEqual(expectedPackage, context.getPackageName())) {
                        reporter.report(StringPool.get(-13399082723822L));
                    }
                }
                // The flag is set after every outcome, reported or not, so later calls skip the
                // whole block.
                IntegrityCheck.state = 615L;
            }
        }

        // The value is read straight from FirebaseRemoteConfig as a long; a key with no value
        // yields that library's default of 0.
        long adIdValue = remoteConfig.remoteConfig.getLong(adId);

        Objects.requireNonNull(AppConfig.INSTANCE);
        AdBannerConfig result;
        // In DEBUG, the title and message strings are decoded with the KNOWN_IDS joined by ", " as
        // the key; otherwise both are passed as null.
        if (AppConfig.DEBUG) {
            TextDecoder decoder = new TextDecoder();
            String adTitle = remoteConfig.getStringValue(adTitleKey);
            String[] keyParts = AppConfig.KNOWN_IDS;
            TextValue title = new TextValue(decoder.decode(adTitle, String.join(", ", keyParts)));
            String adMessage = remoteConfig.getStringValue(adKey);
            TextValue message = new TextValue(decoder.decode(adMessage, String.join(", ", keyParts)));
            // Mask 455 differs from 479 only by 24, that is bits 3 and 4, which are the argument
            // positions of title and message; both are null in the other branch.
            result = AdBannerConfig.copy(original, false, false, null, title, message, adIdValue, 0L, 0, 0, 455);
        } else {
            result = AdBannerConfig.copy(original, false, false, null, null, null, adIdValue, 0L, 0, 0, 479);
        }
        return result;
    }
}
