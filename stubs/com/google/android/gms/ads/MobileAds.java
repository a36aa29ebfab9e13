// Stand-in for Google Mobile Ads' MobileAds, which no registry here serves. No network: it keeps
// the request configuration the app sets and records the init call; the SDK starts once per
// process, later calls are recorded and change nothing.
// Test hooks (not in the real SDK): getInitializeCalls, resetForTests.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static int initializeCalls;

    private MobileAds() {
    }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
        }
        requestConfiguration = configuration;
    }

    public static synchronized RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static synchronized void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        initializeCalls++;
    }

    /** Test hook: back to no configuration and no init call. */
    public static synchronized void resetForTests() {
        requestConfiguration = new RequestConfiguration.Builder().build();
        initializeCalls = 0;
    }

    /** Test hook: how many times initialize was called in this process. */
    public static synchronized int getInitializeCalls() {
        return initializeCalls;
    }
}
