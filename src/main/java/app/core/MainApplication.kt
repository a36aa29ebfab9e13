package app.core

import android.app.Application
import android.content.SharedPreferences

/**
 * The app's Application base. onCreate registers the Crashlytics logger with CompositeLogger and
 * sets InstallTracker from the "ocos" preferences. The Boolean MyApplication passes is kept as
 * given; the code does not say what it stands for, and nothing reads it.
 */
open class MainApplication(val flag: Boolean) : Application() {

    fun getPreferences(): SharedPreferences = getSharedPreferences("ocos", MODE_PRIVATE)

    override fun onCreate() {
        super.onCreate()
        // Once per process: a second start in the same process (as under Robolectric) adds none.
        if (CompositeLogger.loggers.none { it is CrashlyticsLogger }) CompositeLogger.loggers.add(CrashlyticsLogger())
        InstallTracker.isFirstRun = !getPreferences().contains("INSTALL_TIME")
        InstallTracker.installTime = System.currentTimeMillis()
    }
}
