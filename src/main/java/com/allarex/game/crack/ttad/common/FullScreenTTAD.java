/*
 * Keeps one preloaded full-screen video ad and shows it on every fourth request.
 * preloadFullScreenAD asks the loader for an ad and stores it in mttFullVideoAd with a listener
 * that only logs. loadFullScreenAD counts calls; on the fourth call it shows the stored ad if one
 * is ready, clears it and starts the next preload. init must run first because both methods use
 * the stored activity and loader.
 */
package com.allarex.game.crack.ttad.common;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.allarex.game.crack.ttad.BuildConfig;

public class FullScreenTTAD {
    private static TTFullScreenVideoAd mttFullVideoAd;

    private static Activity appActivity;
    private static TTAdNative mTTAdNative;
    private static String TAG = "ttadSDK java fullScreenAD";
    /**
     * Counts calls since the last show attempt. It goes from 1 to 4 and then resets to 0.
     */
    private static int mFrequency;

    public static void init(Activity activity, TTAdNative ttAdNative){
        appActivity = activity;
        mTTAdNative = ttAdNative;
    }

    public static void preloadFullScreenAD(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BuildConfig.FULL_AD_ID) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)   //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        //请求广告，对广告进行预加载
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed preload leaves mttFullVideoAd unchanged, so the next fourth call may
                // find nothing to show.
                Log.d(TAG, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ fullVideoAd loaded ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                // A later successful preload replaces any ad still held here.
                mttFullVideoAd = ad;
                //设置广告互动监听回调
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "FullVideoAd show");
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "FullVideoAd bar click");
                    }
                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "FullVideoAd close");
                    }
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "FullVideoAd complete");
                    }
                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "FullVideoAd skipped");
                    }
                });
            }
            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG,"成功缓存full视频");
            }
        });
    }

    public static void loadFullScreenAD(){
        mFrequency++;
        Log.d(TAG,"尝试播放full视频"+mFrequency);
        //每调用4次才播放一次
        if(mFrequency==4){
            mFrequency = 0;
            //直接展示已缓存的广告
            if(mttFullVideoAd != null){
                mttFullVideoAd.showFullScreenVideoAd(appActivity);
                // Cleared after showing so the same ad object is not shown again. The preload
                // below fills the field anew.
                mttFullVideoAd = null;
                Log.d(TAG, "直接播放缓存full screen视频");
            }

            // Runs even when nothing was cached, so a missed or failed preload gets another try on
            // every fourth call.
            preloadFullScreenAD();
        }
    }
}
