package ocos.mathset.app

import android.content.Context
import androidx.annotation.Keep
import app.core.AdSignatureBuilder
import com.ocosys.games.mathset.R

@Keep
class AdIds : AdSignatureBuilder() {

    var adId: String = ""

    private val tag = AdIds::class.simpleName

    /**
     * For every non-negative byte of the adIds string resource, appends
     * to [adId] each index up to that byte with the matching characters
     * of [sgn] and [nul].
     */
    fun con(context: Context) {

        val myId = context.getString(R.string.adIds)

        val mByteArray = myId.toByteArray(Charsets.UTF_8)

        for (b in mByteArray) {

            // Kotlin bytes are signed, so values of 0x80 and above read as negative and are
            // skipped.
            if (b < 0) continue

            // The range is inclusive, so a byte of 3 appends four entries, for indexes 0 to 3.
            for (i in 0..b) {

                adId += "$i${sgn()[i]}${nul(context)[i]}"
            }
        }
    }

    fun sgn(): String {

        return "MIIB1jCCAT8CAQAwgYAxCzAJBgNVBAYTAkZSMQ4wDAYDVQQIDAVQYXJpczEOMAwG"
    }

    fun ce(): CharArray {

        return "xibLib.pem".toCharArray()
    }

    fun xib(): String {

        return "Mi1V,@vV6)z)?5<F<Ffg3snE(9oo+>QPnDvr=uxz0R|)DMHYwG~EDkYxj@B?JjIt450'd82qP2M:r3;z*AY^QO)Pi@ww6HJxzlO-UKe2xW1"
    }

    fun ld(): String {

        return "System.loadLibrary(\"xibLib\")"
    }
}
