/*
 * Unlike the SDK, events here only reach Android's log via TeaAgent.report.
 */
package com.ss.android.common.lib;

import com.ss.android.common.applog.TeaAgent;

/**
 * Stand-in for the analytics SDK's predefined events (no SDK is served): reports each through
 * TeaAgent.
 */
public class EventUtils {
    public static void setRegister(String method, boolean isSuccess) {
        TeaAgent.report("register " + method + " " + isSuccess);
    }

    public static void setPurchase(String contentType, String contentName, String contentId,
                                   int contentNumber, String paymentChannel, String currency,
                                   boolean isSuccess, int currencyAmount) {
        TeaAgent.report("purchase " + contentType + " " + contentName + " " + contentId + " x"
                + contentNumber + " " + paymentChannel + " " + currency + " " + isSuccess + " "
                + currencyAmount);
    }
}
