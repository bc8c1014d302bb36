/*
 * Sets up the analytics agent for the host activity and reports app events through it. init must
 * run first: it stores the activity in a static field, which onAppResume and onAppPause later pass
 * to the agent. It then configures the agent with a channel built from the build's channel id and
 * sends the launch event straight away. The register and reward-video methods report one-off
 * events and do not read the stored activity.
 */
package com.allarex.game.crack.ttad.common;

import android.app.Activity;
import android.util.Log;

import com.allarex.game.crack.ttad.BuildConfig;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BITeaAgent {
    private static String TAG = "ttadSDK java BITeaAgent";
    private static Activity appActivity;

    public static void init(Activity activity){
        appActivity = activity;
        // With CHANNEL_ID 12 this yields "ttad_12".
        String channel = "ttad_"+ BuildConfig.CHANNEL_ID;//默认的渠道
        TeaAgent.init(TeaConfigBuilder.create(appActivity)
                .setAppName("zheshibunengren")
                .setChannel(channel)
                .setAid(162911)
                .createTeaConfig());
        launchBITeaAgent();
    }

    public static void launchBITeaAgent(){
        JSONObject params = new JSONObject();
        try {
            Log.d(TAG,"数据上报");
            params.put("lauch", "1");
            AppLogNewUtils.onEventV3("lauchgame", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void registerBITeaAgent(){
        Log.d(TAG," register  上报");
        //注册成功事件
        EventUtils.setRegister("toutiao", true);
    }

    public static void watchVideoBITeaAgent(){
        Log.d(TAG,"观看视频 上报");
        // The item name joins the flavor prefix and the channel id with no underscore, so channel
        // 12 gives "ttad12_rewardAD".
        EventUtils.setPurchase("rewardad", "ttad"+BuildConfig.CHANNEL_ID+"_rewardAD", BuildConfig.REWARD_AD_ID, 1, null, null, true, 1);
    }

    public static void onAppResume(){
        TeaAgent.onResume(appActivity);
    }

    public static void onAppPause(){
        TeaAgent.onPause(appActivity);
    }
}
