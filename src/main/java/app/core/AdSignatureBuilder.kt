package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64

/**
 * Base of AdIds: nul(context) is the signing certificate of the installed app, in Base64, or ""
 * when the package manager reports none.
 */
open class AdSignatureBuilder {

    @Suppress("DEPRECATION")
    fun nul(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val signature = info.signatures?.firstOrNull() ?: return ""
        return Base64.encodeToString(signature.toByteArray(), Base64.NO_WRAP)
    }
}
