// Stand-in for Google Mobile Ads' LoadAdError, which no registry here serves: the error a failed
// ad load reports (codes as in AdRequest.ERROR_CODE_*).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
