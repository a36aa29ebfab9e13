package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Pairs a binder with the interface descriptor that is written as the token at the head of every
 * request parcel.
 */
public class zza implements IInterface {
    public final String の;
    public final IBinder 男;

    public zza(IBinder binder, String descriptor) {
        this.男 = binder;
        this.の = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.男;
    }

    // Obtains a request parcel that already carries the interface token.
    public final Parcel 婦() {
        Parcel midParcel = Parcel.obtain();
        midParcel.writeInterfaceToken(this.の);
        return midParcel;
    }

    // Sends the request parcel and returns the reply; the request is always recycled.
    public final Parcel 建(int i, Parcel parcel) throws RemoteException {
        Parcel recParcel = Parcel.obtain();
        try {
            this.男.transact(i, parcel, recParcel, 0);
            // Rethrows any exception the service wrote into the reply before the caller reads the
            // result data.
            recParcel.readException();
            return recParcel;
        } catch (RuntimeException e) {
            // The caller never receives this reply, so it is recycled here before rethrowing.
            recParcel.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch it after this call.
            parcel.recycle();
        }
    }
}
