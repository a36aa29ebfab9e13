/*
 * Abstract type that extends zzb, implements zze and holds a constant zero.
 */
package com.google.android.gms.internal.ads_identifier;

public abstract class zzf extends zzb implements zze {
    public static final int 男;

    static {
        男 = 0;
    }
}
