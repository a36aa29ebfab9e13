package app.core

/**
 * First-run state of the install: MainApplication.onCreate sets isFirstRun when the "ocos"
 * preferences hold no INSTALL_TIME yet, and installTime to the time of that start; MyApplication
 * stores installTime once and clears the flag.
 */
object InstallTracker {

    var isFirstRun: Boolean = false

    var installTime: Long = 0L
}
