package app.core;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import androidx.room.util.CursorUtil;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's static helpers over the coroutine, Room cursor, collection and consent libraries.
 * decode and decodeString stand in for the app's hidden-string decoder: they do not decode, they
 * return the key's own digits, the same text for the same key.
 */
public final class ConsentInfos {

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** The mask argument stands for the parent left at its default. */
    public static CompletableJob supervisorJob(Job parent, int mask) {
        return SupervisorKt.SupervisorJob(parent);
    }

    /** A null context is the scope's own; start and mask stand for arguments left at their defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object delay(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object withDispatcher(CoroutineContext context, Function2 block, Continuation continuation) {
        return withContext(context, block, continuation);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> List<T> copyOf(Iterable<T> items) {
        return Lists.copyOf(items);
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Stand-in: the key's digits, not the hidden text. */
    public static String decode(long key, String[] table) {
        return String.valueOf(key);
    }

    /** Stand-in: the key's digits, not the hidden text. */
    public static String decodeString(long key, String[] table) {
        return String.valueOf(key);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Personalised ads when consent is not needed, or when it was obtained and the stored consent
     * string (IAB TCF) grants its first purpose.
     */
    public static boolean isPersonalized(Activity activity) {
        int status = getConsentInformation(activity).getConsentStatus();
        String purposes = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0)
                .getString("IABTCF_PurposeConsents", "");
        return status == ConsentInformation.ConsentStatus.NOT_REQUIRED
                || (status == ConsentInformation.ConsentStatus.OBTAINED && purposes.startsWith("1"));
    }

    public static void resetConsent(Activity activity) {
        getConsentInformation(activity).reset();
    }

    public static void showPrivacyForm(Activity activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> { });
    }

    public static Logger getLogger(Activity activity) {
        return CompositeLogger.INSTANCE;
    }

    public static AnalyticsListener getAnalytics(Activity activity) {
        return EventDispatcher.INSTANCE;
    }
}
