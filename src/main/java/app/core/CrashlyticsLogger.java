/*
 * Logger that forwards each call to the Firebase Crashlytics singleton, obtained once at
 * construction: it records exceptions, sets custom keys, and switches collection on or off.
 */
package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsLogger implements Logger {

    public final String typeName = CrashlyticsLogger.class.getSimpleName();

    public final FirebaseCrashlytics crashlytics;

    @Override public void logException(Throwable throwable) {
        crashlytics.recordException(throwable);
    }

    @Override public void setCustomKey(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }

    @Override public void setCollectionEnabled(boolean enabled) {
        crashlytics.setCrashlyticsCollectionEnabled(enabled);
    }

    public CrashlyticsLogger() {
        this.crashlytics = FirebaseCrashlytics.getInstance();
    }
}
