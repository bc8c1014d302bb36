package com.ss.android.common.lib;

import com.ss.android.common.applog.TeaAgent;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK's event call (no SDK is served): reports the event through
 * TeaAgent.
 */
public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        TeaAgent.report("event " + event + " " + params);
    }
}
