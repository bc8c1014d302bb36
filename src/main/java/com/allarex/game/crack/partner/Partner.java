/*
 * Connects the game's script layer to the analytics and ad SDKs. init sets up analytics, records
 * one launch event, initializes the ad SDK and gives one shared ad loader to the banner, reward
 * and interstitial classes, all only once. The Js2Java methods only post a message code to a
 * Handler, which then calls the matching ad class on the Handler's thread. onResume and onPause
 * forward lifecycle events to analytics using the activity from the latest init.
 */
package com.allarex.game.crack.partner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.allarex.game.crack.BuildConfig;
import com.allarex.game.crack.ttad.common.RewardTTAD;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Partner {
  private static Activity appActivity;
  private static TTAdNative mTTAdNative;

  private static boolean sInit;

  private static final int SHOW_BANNER_AD = 1;
  private static final int HIDE_BANNER_AD = 2;
  private static final int SHOW_REWARD_AD = 3;
  private static final int SHOW_INSERT_AD = 4;

  /**
   * Handler() binds to the Looper of the thread that initializes this class, so the class must
   * first be loaded on a thread with a Looper, normally the main thread, for ad views to be
   * touched there.
   */
  private static Handler _handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Unknown codes fall through to the default Handler behaviour.
      switch (msg.what) {
        case SHOW_BANNER_AD:
          BannerTTAD.loadBannerAD();
          break;

        case HIDE_BANNER_AD:
          BannerTTAD.hideBannerAD();
          break;

        case SHOW_REWARD_AD:
          RewardTTAD.loadRewardAD();
          break;

        case SHOW_INSERT_AD:
          InteractionTTAD.loadInteractionAd();
          break;

        default:
          super.handleMessage(msg);
          break;
      }
    }
  };
  public static void init(Activity activity){
    Log.i("ttadSDK java", "Partner init");
    // The activity is updated on every call, even after setup, so the lifecycle forwards use the
    // latest one, while the ad classes keep the activity from the first call.
    appActivity = activity;
    if (sInit) {
      return;
    } else {
      // Analytics is initialized before launch(), so the launch event has a configured agent to
      // report through.
      TeaAgent.init(TeaConfigBuilder.create(appActivity)
              .setAppName("zheshibunengren")
              .setChannel("ttad_"+BuildConfig.CHANNEL_ID)
              .setAid(0).createTeaConfig());
      launch();


      // The SDK must be initialized before createAdNative. The three ad classes then share the
      // same loader, and their init must finish before any show message is handled.
      TTAdSdk.init(activity, buildConfig(activity));
      // 创建TTAdNative对象
      mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

      BannerTTAD.init(activity, mTTAdNative);
      RewardTTAD.init(activity, mTTAdNative);
      InteractionTTAD.init(activity, mTTAdNative);

      // The flag is set only after every step returns, so an exception earlier leaves it false and
      // the next init retries the whole setup.
      sInit = true;
    }
  }

  /**
   * 构建广告 SDK 配置
   * @param context 上下文环境
   */
  private static TTAdConfig buildConfig(Context context) {
    return new TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .appName("这事不能忍")
            .paid(false)
            .titleBarTheme(1)
            .allowShowNotify(false)
            .debug(true)
            .allowShowPageWhenScreenLock(false)
            //允许直接下载的网络类型
            .directDownloadNetworkType(4, 3, 5)
            .useTextureView(false) //不使用TextureView控件播放视频
            .supportMultiProcess(false)//是否支持多进程，true支持
            .build();
  }
  /**
   * Safe to call from any thread that can reach this class, since it only queues the message code;
   * the ad work runs later on the Handler's thread.
   */
  public static void Js2Java_ShowBannerTTAD(){
    Log.i("ttadSDK java", " js -> java 显示banner广告");
    // 封装成消息，回到主线程调用
    _handler.sendEmptyMessage(SHOW_BANNER_AD);
  }
  public static void Js2Java_HideBannerTTAD(){
    Log.i("ttadSDK java", " js -> java 隐藏banner广告");
    // 封装成消息，回到主线程调用
    _handler.sendEmptyMessage(HIDE_BANNER_AD);
  }
  public static void Js2Java_ShowRewardTTAD(){
    Log.i("ttadSDK java", " js -> java 显示reward广告");
    // 封装成消息，回到主线程调用
    _handler.sendEmptyMessage(SHOW_REWARD_AD);
  }
  public static void Js2Java_ShowInsertTTAD(){
    Log.i("ttadSDK java", " js -> java 显示insert广告");
    // 封装成消息，回到主线程调用
    _handler.sendEmptyMessage(SHOW_INSERT_AD);
  }
  private static void launch() {
    // Sends a single event carrying one string field.
    JSONObject launchJson = new JSONObject();
    try {
      Log.d("android", "数据上报");
      launchJson.put("lauch","1");
      AppLogNewUtils.onEventV3("lauchgame", launchJson);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private static void register() {
    EventUtils.setRegister("toutiao", true);
  }

  private static void purchase() {
    EventUtils.setPurchase("zhifibao", "dafjdk", "fajkd", 1, "zhifubao", "fahdj", true, 90);
  }
  /**
   * Requires a prior init; otherwise the stored activity is still null when passed to analytics.
   */
  public static void onResume() {
    TeaAgent.onResume(appActivity);
  }

  public static void onPause() {
    TeaAgent.onPause(appActivity);
  }
}
