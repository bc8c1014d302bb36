/*
 * Loads and shows rewarded video ads through the ad SDK and reports each close back to the Cocos
 * JavaScript layer. The static fields are shared by all methods, and init must run first because
 * preloadRewardAD uses the stored TTAdNative directly. preloadRewardAD requests an ad; when it
 * loads, the ad is kept in mttRewardVideoAd with its interaction and download listeners attached.
 * loadRewardAD plays that cached ad if there is one, clears it, and then starts the next preload.
 * Closing the ad calls Java2Js_RewardTTADResult, which queues a call to the script side and to
 * WebMapCtl on the GL thread.
 */
package com.allarex.game.crack.ttad.common;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.allarex.game.crack.WebMapCtl;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardTTAD {
    private static String TAG = "ttadSDK java rewardAD";

    private static Activity appActivity;
    /**
     * Set only by init; preloadRewardAD calls it without a check.
     */
    private static TTAdNative mTTAdNative;

    /**
     * The ad that is ready to show. It is written by the load callback and set back to null once
     * loadRewardAD shows it, so null means nothing is ready yet.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Makes the download-progress message log once per download; onIdle resets it.
     */
    private static boolean mHasShowDownloadActive;

    public static void init(Activity activity, TTAdNative ttAdNative) {
        appActivity = activity;
        mTTAdNative = ttAdNative;
    }

    public static void preloadRewardAD() {
        Log.d(TAG, "尝试加载reward 广告");
        // A new slot is built on each call: portrait 1080x1920 images, deep links allowed, a
        // reward of 30 under the given name, and vertical playback.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .setRewardName("看视频得奖励") //奖励的名称
                .setRewardAmount(30)   //奖励的数量
                .setUserID("")//用户id
                .setOrientation(TTAdConstant.VERTICAL)//期望视频播放的方向
                .setMediaExtra("media_extra") //附加参数
                .build();
        // This call is asynchronous and its result arrives only through the listener. If two
        // preloads overlap, the later load replaces the earlier cached ad.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failure is only logged. Nothing is cached, and the script side gets no result.
                Log.e(TAG, "rewardVideoAd error msg:" + message);
            }
            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "成功缓存reward视频");
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ rewardVideoAd loaded ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                mttRewardVideoAd = ad;
                // The listeners are attached before the ad is cached, so they are already in place
                // when loadRewardAD shows it.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "rewardVideoAd show");
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "rewardVideoAd bar click");
                    }
                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "rewardVideoAd close");
                        // Only a close is reported to script. Reward verification and video errors
                        // are just logged, so script gets 1 whether or not the video finished.
                        Java2Js_RewardTTADResult(1);    // 1 表示关闭
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "rewardVideoAd complete");
                    }
                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() { mHasShowDownloadActive = false; }
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Example: many progress callbacks during one download log once; after
                        // onIdle clears the flag, the next active download logs again.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.d(TAG, "下载中，点击下载区域暂停");
                        }
                    }
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "下载暂停，点击下载区域继续");
                    }
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "下载失败，点击下载区域重新下载");
                    }
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(TAG, "下载完成，点击下载区域重新下载");
                    }
                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d(TAG, "安装完成，点击下载区域打开");
                    }
                });
            }
        });
    }

    public static void loadRewardAD() {
        // Example: the first call with nothing cached shows nothing and only starts a load; the
        // next call shows that loaded ad.
        if (mttRewardVideoAd != null) {         // 有缓存视频，直接播放
            mttRewardVideoAd.showRewardVideoAd(appActivity);
            // Clearing the field stops the same ad object from being shown on a later call.
            mttRewardVideoAd = null;
            Log.d(TAG, "直接播放缓存视频");
        }
        // This runs after a show as well, so the next ad is requested while the current one is
        // playing.
        preloadRewardAD();  // 预加载下一次
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////// java -> js 结果  //////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////
    public static void Java2Js_RewardTTADResult(final int result) {
        Log.d(TAG, " java -> js reward广告结果:" + result);
        // The script call is queued onto the GL surface's thread, where the Cocos JavaScript
        // engine runs.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                // The int is passed as a quoted string, so 1 becomes "1".
                Cocos2dxJavascriptJavaBridge.evalString("Partner.Java2Js_RewardTTADResult(\"" + result + "\")");
                // This runs on the GL thread right after the script call.
                WebMapCtl.rewardADResult();
            }
        });
    }
}
