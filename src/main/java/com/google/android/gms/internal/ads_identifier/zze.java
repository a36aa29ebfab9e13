/*
 * Declares three binder calls: one returns a string, and two return booleans, one of which takes a
 * boolean argument.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
    String 消() throws RemoteException;

    boolean ん() throws RemoteException;

    boolean 狼(boolean bool) throws RemoteException;
}
