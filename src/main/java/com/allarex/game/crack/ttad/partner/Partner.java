/*
 * Entry point the JavaScript layer calls to drive ads and user analytics. init sets up WebMapCtl,
 * BITeaAgent and the ad SDK, then creates one TTAdNative and hands it to every ad helper; sInit
 * makes this happen once. Each Js2Java_ method only posts a message code to _handler, so the real
 * work runs later on the handler's thread, in the order posted. handleMessage checks BuildConfig
 * flags and drops requests for ad types that are switched off. The resume and pause calls go
 * straight to BITeaAgent without the handler.
 */
package com.allarex.game.crack.ttad.partner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.allarex.game.crack.WebMapCtl;
import com.allarex.game.crack.ttad.BuildConfig;
import com.allarex.game.crack.ttad.common.BITeaAgent;
import com.allarex.game.crack.ttad.common.BannerTTAD;
import com.allarex.game.crack.ttad.common.FullScreenTTAD;
import com.allarex.game.crack.ttad.common.InteractionTTAD;
import com.allarex.game.crack.ttad.common.RewardTTAD;

public class Partner {
    private static String TAG = "ttadSDK java partner";
    /**
     * Updated on every init call, but the helpers keep the Activity from the first successful
     * init.
     */
    private static Activity appActivity;

    /**
     * Message codes for _handler; their values only need to be distinct.
     */
    private static final int SHOW_BANNER_AD = 1;
    private static final int HIDE_BANNER_AD = 2;
    private static final int SHOW_REWARD_AD = 3;
    private static final int SHOW_INSERT_AD = 4;
    private static final int SHOW_FULL_SCREEN_AD = 5;
    private static final int PRELOAD_AD = 6;
    private static final int BI_TEAAGENT_REGISTER = 11;

    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class.
     * Posting from the Js2Java_ methods hands the work to that thread.
     */
    private static Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_BANNER_AD: {//显示ｂａｎｎｅｒ广告
                    // When the ad type is disabled, returning drops the message without any
                    // callback to script.
                    if (!BuildConfig.BANNER_AD) {
                        return;
                    }
                    BannerTTAD.loadBannerAD();
                    break;
                }
                case HIDE_BANNER_AD: {//隐藏ｂａｎｎｅｒ广告
                    if (!BuildConfig.BANNER_AD) {
                        return;
                    }
                    BannerTTAD.hideBannerAD();
                    break;
                }
                case SHOW_REWARD_AD: {//显示ｒｅｗａｒｄ广告
                    if (!BuildConfig.REWARD_AD) {
                        return;
                    }
                    RewardTTAD.loadRewardAD();
                    break;
                }
                case SHOW_INSERT_AD: {//显示ｉｎｓｅｒｔ广告
                    if (!BuildConfig.INSERT_AD) {
                        return;
                    }
                    InteractionTTAD.loadInteractionAd();
                    break;
                }
                case SHOW_FULL_SCREEN_AD: {//显示ｆｕｌｌ　ｓｃｒｅｅｎ广告
                    if (!BuildConfig.FULL_AD) {
                        return;
                    }
                    FullScreenTTAD.loadFullScreenAD();
                    break;
                }
                // Only full-screen and reward ads are preloaded here; banner and insert ads load
                // when they are shown.
                case PRELOAD_AD: {//预加载广告
                    if (BuildConfig.FULL_AD) {
                        FullScreenTTAD.preloadFullScreenAD();
                    }
                    if (BuildConfig.REWARD_AD) {
                        RewardTTAD.preloadRewardAD();
                    }
                    break;
                }
                // Unlike the ad cases, no BuildConfig flag controls this one.
                case BI_TEAAGENT_REGISTER: {
                    BITeaAgent.registerBITeaAgent();
                    break;
                }
                default:
                    // Unknown codes go to the base Handler.
                    super.handleMessage(msg);
            }
        }
    };

    /**
     * Set only after every init step has finished, so if a step throws, the flag stays false and a
     * later init call runs the whole sequence again.
     */
    private static boolean sInit = false;
    private static TTAdNative mTTAdNative;        // 接入方 广告sdk加载对象，可以请求banner等广告

    public static void init(final Activity activity) {
        Log.i(TAG, "Partner init");

        appActivity = activity;
        if (!sInit) {
            WebMapCtl.init(activity);
            BITeaAgent.init(activity);
            // The SDK must be initialized before getAdManager and createAdNative are called.
            TTAdSdk.init(appActivity, buildConfig(activity));

            // One TTAdNative instance is shared by all four ad helpers.
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(appActivity);
            BannerTTAD.init(appActivity, mTTAdNative);
            RewardTTAD.init(appActivity, mTTAdNative);
            InteractionTTAD.init(appActivity, mTTAdNative);
            FullScreenTTAD.init(appActivity, mTTAdNative);

            sInit = true;
        }
    }

    /**
     * Settings passed to TTAdSdk.init; debug(true) turns on SDK debug output.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder().appId("YOUR_APP_ID")
                .appName("这事不能忍")
                .paid(false)
                .titleBarTheme(1)
                .allowShowNotify(false)// 是否展示通知栏。
                .debug(true)
                .allowShowPageWhenScreenLock(false)// 是否在锁屏场景支持展示广告落地页
                // directDownloadNetworkType配置可以免弹窗下载的网络环境
                .directDownloadNetworkType(4, 3, 5)
                .useTextureView(false) // 是否使用TextureView控件播放视频
                .supportMultiProcess(false)  // 是否支持多进程
                .build();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////// js -> java ///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////
    public static void Js2Java_PreloadTTAD() {
        // sendEmptyMessage only queues the request and returns at once. Results, such as a reward
        // close, come back to script separately through RewardTTAD.
        Log.d(TAG, " js -> java 预加载广告数据");
        _handler.sendEmptyMessage(PRELOAD_AD);
    }

    public static void Js2Java_ShowBannerTTAD() {
        Log.d(TAG, " js -> java 显示banner广告");
        _handler.sendEmptyMessage(SHOW_BANNER_AD);
    }

    public static void Js2Java_HideBannerTTAD() {
        Log.d(TAG, " js -> java 隐藏banner广告");
        _handler.sendEmptyMessage(HIDE_BANNER_AD);
    }

    public static void Js2Java_ShowRewardTTAD() {
        Log.d(TAG, " js -> java 显示reward广告");
        // Each call queues its own message, so two quick calls show the cached ad and then run
        // loadRewardAD again on whatever has loaded by then.
        _handler.sendEmptyMessage(SHOW_REWARD_AD);
    }

    public static void Js2Java_ShowInsertTTAD() {
        Log.d(TAG, " js -> java 显示insert广告");
        _handler.sendEmptyMessage(SHOW_INSERT_AD);
    }

    public static void Js2Java_ShowFullScreenTTAD() {
        Log.d(TAG, " js -> java 显示full screen广告");
        _handler.sendEmptyMessage(SHOW_FULL_SCREEN_AD);
    }

    public static void Js2Java_BITeaAgentRegister() {
        Log.d(TAG, " js -> java 注册用户统计 巨量");
        // Registration is not gated by any BuildConfig flag.
        _handler.sendEmptyMessage(BI_TEAAGENT_REGISTER);
    }

    public static void onAppResume() {
        // This runs directly on the caller's thread, not through _handler.
        BITeaAgent.onAppResume();
    }

    public static void onAppPause() {
        BITeaAgent.onAppPause();
    }
}
