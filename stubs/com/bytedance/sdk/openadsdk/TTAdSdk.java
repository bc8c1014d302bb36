package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point (the ad SDK is not served, and no ad service is reached).
 */
public class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init app " + config.mAppId + " " + config.mAppName);
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
