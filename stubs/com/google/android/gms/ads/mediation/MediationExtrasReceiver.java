// Stand-in for Google Mobile Ads' MediationExtrasReceiver, which no registry here serves: the type
// of an adapter class that network extras are addressed to.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
