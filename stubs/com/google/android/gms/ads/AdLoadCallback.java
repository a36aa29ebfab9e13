// Stand-in for Google Mobile Ads' AdLoadCallback, which no registry here serves: the answer to an
// ad load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
