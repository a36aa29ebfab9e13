// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves. No network: a
// load answers on the main thread through the load callback, with an ad unless the unit id is
// blank; the ad's show() runs its full-screen callback on the main thread through showed,
// impression and dismissed (as if the user closed the ad at once). An ad shows once; a second
// show() reports a show failure.
// Test hooks (not in the real SDK): failNextLoad, getLastRequest, resetForTests.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    static final String DOMAIN = "com.google.android.gms.ads";

    private static LoadAdError nextLoadError;
    private static AdRequest lastRequest;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        final LoadAdError error;
        synchronized (InterstitialAd.class) {
            lastRequest = request;
            error = nextLoadError;
            nextLoadError = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else if (adUnitId == null || adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.", DOMAIN));
            } else {
                callback.onAdLoaded(new LocalInterstitialAd(adUnitId));
            }
        });
    }

    /** Test hook: the next load fails with this error. */
    public static synchronized void failNextLoad(LoadAdError error) {
        nextLoadError = error;
    }

    /** Test hook: the request of the last load. */
    public static synchronized AdRequest getLastRequest() {
        return lastRequest;
    }

    /** Test hook: forgets the hooks above. */
    public static synchronized void resetForTests() {
        nextLoadError = null;
        lastRequest = null;
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    static final class LocalInterstitialAd extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private boolean shown;

        LocalInterstitialAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            final boolean again = shown;
            shown = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                FullScreenContentCallback cb = callback;
                if (cb == null) {
                    return;
                }
                if (again) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                    return;
                }
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
                cb.onAdDismissedFullScreenContent();
            });
        }
    }
}
