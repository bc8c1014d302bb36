package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants (the ad SDK is not served): the values the module uses.
 */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int INTERACTION_TYPE_DIAL = 5;
    public static final int VERTICAL = 1;
}
