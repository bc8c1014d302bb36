package com.ss.android.common.applog;

/**
 * Stand-in for the analytics SDK's config (no SDK is served): what TeaConfigBuilder was given.
 */
public class TeaConfig {
    String appName;
    String channel;
    int aid;
}
