package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK (no SDK is served, and no service is reached): init keeps the
 * app name, channel and aid, and each event, resume and pause is reported in Android's log with
 * the channel and aid that init kept.
 */
public class TeaAgent {
    private static final String TAG = "TeaAgent";
    private static TeaConfig sConfig;

    public static void init(TeaConfig config) {
        sConfig = config;
        report("init app " + config.appName);
    }

    public static void onResume(Context context) {
        report("resume " + context);
    }

    public static void onPause(Context context) {
        report("pause " + context);
    }

    /** Reports what the service would be sent. */
    public static void report(String what) {
        if (sConfig == null) {
            Log.w(TAG, what + " dropped: TeaAgent.init has not run");
            return;
        }
        Log.i(TAG, what + " [channel " + sConfig.channel + ", aid " + sConfig.aid + "]");
    }
}
