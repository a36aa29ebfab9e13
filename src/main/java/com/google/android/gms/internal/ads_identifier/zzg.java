/*
 * Client side of a binder interface. Each call builds a request parcel with 婦, sends it with 建
 * under transaction code 1, 2 or 6, reads one value from the reply and then recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
    public zzg(IBinder binder) {
        // The descriptor is written as the interface token on every request, so it must match the
        // descriptor the remote service checks.
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String 消() throws RemoteException {
        // 建 already recycles the request, so only the reply is recycled here.
        Parcel midParcel = 建(1, 婦());
        String advertisingId = midParcel.readString();
        midParcel.recycle();
        return advertisingId;
    }

    @Override
    public final boolean 狼(boolean isAdTrackingLimited) throws RemoteException {
        Parcel request = 婦();
        int i = zzc.に;
        request.writeInt(1);
        Parcel midParcel = 建(2, request);
        // Any nonzero int in the reply reads as true; for example, 0 gives false and 1 gives true.
        boolean isLimited = midParcel.readInt() != 0;
        midParcel.recycle();
        return isLimited;
    }

    @Override
    public final boolean ん() throws RemoteException {
        // Code 6 sends only the interface token, with no arguments.
        Parcel recParcel = 建(6, 婦());
        int i = zzc.に;
        boolean isLimited = recParcel.readInt() != 0;
        recParcel.recycle();
        return isLimited;
    }
}
