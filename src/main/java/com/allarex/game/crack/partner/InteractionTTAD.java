/*
 * Requests an interstitial ad from the ad SDK and shows it over the stored activity as soon as it
 * loads. init must run first, because it saves the activity and the shared ad loader in static
 * fields that loadInteractionAd reads. Each call to loadInteractionAd makes a fresh request, with
 * no caching or reuse. The load callback attaches a listener that logs clicks, shows and
 * dismissals, adds a download listener for download-type ads, then shows the ad.
 */
package com.allarex.game.crack.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.callback.AQuery2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.allarex.game.crack.TToast;

public class InteractionTTAD {
  private static Activity appActivity;
  private static Context mContext;
  private static TTAdNative mTTAdNative;

  private static String strCodeId = "YOUR_INTERACTION_CODE_ID";
  private static String TAG = "ttadSDK java interactionAD";

  private static AQuery2 mAQuery;

  private static Dialog mAdDialog;
  private static ImageView mAdImageView;
  private static ImageView mCloseImageView;
  private static TextView mDislikeView;
  private static boolean mIsLoading = false;
  private static ViewGroup mRootView;
  public static void init(Activity activity, TTAdNative ttAdNative)
  {
    appActivity = activity;
    mTTAdNative = ttAdNative;
    mContext = activity.getBaseContext();
  }
  public static void loadInteractionAd()
  {
    // The slot asks for a 600x600 image and sets no ad type or count, unlike the banner request.
    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(strCodeId)//广告位id
            .setSupportDeepLink(true)
            .setImageAcceptedSize(600, 600)
            .build();

    mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
      @Override
      public void onError(int code, String message) {
        Log.e(TAG, "code: "+code + "  message: "+message);
        // The error toast uses the application context rather than the activity.
        TToast.show(appActivity.getApplicationContext(), "code: "+code + "  message: "+message);
      }

      @Override
      public void onInteractionAdLoad(TTInteractionAd ad) {
        // Listeners are attached before showInteractionAd, so the first show event is already
        // logged.
        ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
          @Override
          public void onAdClicked() {
            Log.d(TAG, "被点击");
          }

          @Override
          public void onAdShow() {
            Log.d(TAG, "被展示");
          }

          @Override
          public void onAdDismiss() {
            Log.d(TAG, "插屏广告消失");
          }
        });
        // 下载类广告
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
          // Only download ads get a download listener. It only logs each state and changes no view.
          ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
              Log.d(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
              Log.d(TAG, "下载中");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
              Log.d(TAG, "下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
              Log.d(TAG, "下载失败");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
              Log.d(TAG, "下载完成");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
              Log.d(TAG, "安装完成");
            }
          });
        }
        // The ad is displayed right away on load, so every call to loadInteractionAd ends in a new
        // display when it succeeds.
        ad.showInteractionAd(appActivity);
      }
    });


  }
}
