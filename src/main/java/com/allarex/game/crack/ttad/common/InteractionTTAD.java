/*
 * Requests an interstitial ad and shows it as soon as it loads. init caches the activity, the ad
 * loader and the screen size in static fields, so it must run before loadInteractionAd. Each
 * loadInteractionAd call sends a new request sized from the stored width. On success it attaches a
 * logging interaction listener and, for download-type ads only, a logging download listener, then
 * shows the ad over the stored activity. Load errors are logged and also shown as a toast.
 */
package com.allarex.game.crack.ttad.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.callback.AQuery2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.allarex.game.crack.TToast;
import com.allarex.game.crack.ttad.BuildConfig;

public class InteractionTTAD {
    private static String TAG = "ttadSDK java interactionAD";

    private static Activity appActivity;
    private static Context mContext;
    private static int mSceneWidth;
    private static int mSceneHeight;
    private static boolean mIsLoading = false;
    private static AQuery2 mAQuery;
    private static ViewGroup mRootView;
    private static Dialog mAdDialog;
    private static TextView mDislikeView;
    private static ImageView mCloseImageView;
    private static ImageView mAdImageView;
    private static TTAdNative mTTAdNative;

    public static void init(Activity activity, TTAdNative ttAdNative){
        appActivity = activity;
        mTTAdNative = ttAdNative;
        mContext = appActivity.getBaseContext();
        // getDefaultDisplay().getSize reports the usable display area for the current rotation.
        // This area leaves out system decorations such as the navigation bar.
        WindowManager wm = (WindowManager) appActivity.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // The screen size is read only once, at init. A later rotation or size change does not
        // update mSceneWidth or mSceneHeight.
        wm.getDefaultDisplay().getSize(size);
        mSceneWidth = size.x;
        mSceneHeight = size.y;
        Log.d(TAG,"width"+mSceneWidth+","+"height"+mSceneHeight);
    }

    /**
     * The requested image is a square 50 pixels narrower than the width read at init. On a
     * 1080-pixel-wide screen that is 1030 by 1030.
     */
    public static void loadInteractionAd(){
        //创建AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BuildConfig.INSERT_AD_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(mSceneWidth -50,mSceneWidth-50)
                .build();
        //请求插屏广告，加载结果回调到InteractionAdListener中
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are not retried; a new attempt happens only when loadInteractionAd is
                // called again.
                Log.e(TAG, "code: " + code + "  message: " + message);
                TToast.show(appActivity.getApplicationContext(),"code: " + code + "  message: " + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                //展示前设置监听事件
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Log.d(TAG,"被点击");
                    }

                    @Override
                    public void onAdShow() {
                        Log.d(TAG,"被展示");
                    }
                    @Override
                    public void onAdDismiss() {
                        Log.d(TAG,"插屏广告消失");
                    }
                });
                // Only download-type ads get a download listener. Every callback in it only logs,
                // so download progress is not shown in any view.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            Log.d(TAG,"点击开始下载");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG,"下载中");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG,"下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG,"下载失败");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d(TAG,"下载完成");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d(TAG,"安装完成");
                        }
                    });
                }
                // The ad is shown straight from the load callback and never stored. Each
                // loadInteractionAd call therefore costs one ad request, and nothing is kept for a
                // later show.
                ad.showInteractionAd(appActivity);
            }
        });
    }
}
