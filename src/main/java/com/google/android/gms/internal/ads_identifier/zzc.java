/*
 * Holds a constant zero that other classes read; it has a private constructor, so it cannot be
 * instantiated.
 */
package com.google.android.gms.internal.ads_identifier;

public class zzc {

    public final static int に;


    static {
        に = 0;
        zzc.class.getClassLoader();
    }

    private zzc() {
    }
}
