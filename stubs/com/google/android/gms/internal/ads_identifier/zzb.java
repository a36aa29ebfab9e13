// Stand-in for the binder base class of Google Play services' advertising-id client
// (play-services-ads-identifier, not served here), which the first commit's zzf extends: a local
// Binder that is its own IInterface.
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class zzb extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
