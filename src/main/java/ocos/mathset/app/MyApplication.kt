/*
 * Application entry point that, on start, initializes the client provider, stores the install time
 * in preferences on first run, queries the BASIC quiz state on a background scope, and sets the
 * global sound factory; the database holder is built on the first getClient call and then shared.
 */
package ocos.mathset.app

import app.core.AppConfig
import app.core.AppDatabaseHolder
import app.core.InstallTracker
import app.core.MainApplication
import app.core.PreferenceWriter
import app.core.QuizType
import app.core.SoundPlayerFactory
import app.core.SoundRegistry
import kotlinx.coroutines.launch

class MyApplication : MainApplication(true) {

    // Deferred initialization
    val clientHolder: Lazy<AppDatabaseHolder> = lazy { AppDatabaseHolder(this@MyApplication) }

    override fun onCreate() {

        super.onCreate()

        // Index 0 means DEVICE_IDS must hold at least one entry, or startup throws.
        getClient().provider.initializer.initialize(this, false, AppConfig.DEBUG, AppConfig.DEVICE_IDS[0])

        InstallTracker.apply {

            if (isFirstRun) {

                PreferenceWriter.put(getPreferences(), "INSTALL_TIME", PreferenceWriter.LONG, installTime)

                // Clearing the flag after the write keeps later launches from overwriting the
                // stored install time.
                isFirstRun = false
            }
        }

        // Prime with first type
        getClient().ioScope.launch {
            try {
                val quizStateDao = getClient().getDatabase().getUserDao()
                quizStateDao.findByType(QuizType.BASIC)
            } catch (e: Exception) {
                throw e
            }
        }
        // Set sound factory
        SoundRegistry.factory = SoundPlayerFactory(this@MyApplication)

        // The encoded bytes are not used
        this.packageName.toByteArray(Charsets.UTF_8)
    }

    fun getClient(): AppDatabaseHolder {

        return clientHolder.value
    }
}
