// Stand-in for Google Mobile Ads' AdMobAdapter, which no registry here serves: only the class that
// AdMob network extras (npa, max_ad_content_rating, ...) are filed under.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
