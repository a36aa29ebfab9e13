package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Checks the ad configuration against encoded values from the remote config store
 * and launches a class by name when they don't match.
 */
public final class AdConfigVerifier extends Lambda implements Function1 {
    public final AdVerifierScope scope;
    public final RemoteConfigStore config;

    @Override
    public Object invoke(Object obj) {
        // The check runs only when the incoming flag is true; either way the result is
        // Unit.INSTANCE.
        if ((Boolean) obj) {
            AtomicBoolean lock = new AtomicBoolean(false);
            boolean locked = lock.get();
            boolean valid = true;
            if (!locked) {
                Context context = scope.getHost().getApplicationContext();
                RemoteConfigStore formController = config;
                FormParams params = AppConfig.ADMOB_CONFIG;
                lock.set(true);
                Reflection.getOrCreateKotlinClass(AdsInitializer.class).getSimpleName();
                StringTable.lookup(-11264483977710L);
                StringTable.lookup(-11298843716078L);
                StringTable.lookup(-11328908487150L);
                Reflection.getOrCreateKotlinClass(AdsVerification.class).getSimpleName();
                String title = params.title;
                String primaryValue = formController.getStringValue(ConfigKeys.PRIMARY_KEY);
                StringTable.lookup(-6054688647662L);
                // Each remote value is encoded with HashEncoder and compared with the bundled
                // AdMob config. The checks run in order, and the first mismatch skips the rest.
                if (Intrinsics.areEqual(title, new HashEncoder().encode(primaryValue, StringTable.lookup(-3473413302766L)))) {
                    String configId = params.config.value;
                    String secondaryValue = formController.getStringValue(ConfigKeys.SECONDARY_KEY);
                    StringTable.lookup(-6054688647662L);
                    if (Intrinsics.areEqual(configId, new HashEncoder().encode(secondaryValue, StringTable.lookup(-3473413302766L)))) {
                        Reflection.getOrCreateKotlinClass(AdsVerification.class).getSimpleName();
                        String tertiaryValue = formController.getStringValue(ConfigKeys.TERTIARY_KEY);
                        String secondaryText = params.secondaryText;
                        StringTable.lookup(-2970902129134L);
                        StringTable.lookup(-2992376965614L);
                        String encoded = new HashEncoder().encode(tertiaryValue, StringTable.lookup(-93274040814L));
                        String expected = String.format(StringTable.lookup(-3069686376942L), secondaryText, encoded);
                        StringTable.lookup(-3125520951790L);
                        // The expected string formats secondaryText with the encoded third value.
                        // It must equal both the config's primaryText and the admobApplicationId
                        // string resource.
                        if (!Intrinsics.areEqual(params.primaryText, expected)
                                || !Intrinsics.areEqual(context.getString(com.ocosys.games.mathset.R.string.admobApplicationId), expected)) {
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                } else {
                    valid = false;
                }

                // On any mismatch, a class is launched by name through a DelayedClassLauncher
                // built from Utils.getValue().
                if (!valid) {
                    Utils utils = Utils.INSTANCE;
                    new DelayedClassLauncher(String.valueOf(utils.getValue())).launchClass("com.squareup.picasso.RemoteException");
                    lock.set(false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AdConfigVerifier(AdVerifierScope scope, RemoteConfigStore config) {
        super(1);
        this.scope = scope;
        this.config = config;
    }

}
