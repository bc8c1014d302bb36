/*
 * Shows one native ad from the ad SDK as a banner inside the activity's banner container. init
 * must run first, because it stores the activity, the ad loader, the container and the image
 * loader in static fields that every other method reads. loadBannerAD either keeps the banner
 * already on screen or clears it and requests a new ad. The load callback inflates the ad layout,
 * adds it to the container and hands it to setAdData, which fills in text and images, wires the
 * dislike dialog and registers the clickable views. The creative button is kept in a shared static
 * field so that the download listener can rewrite its text as a download moves through its states.
 */
package com.allarex.game.crack.partner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.callback.AQuery2;
import com.androidquery.callback.ImageOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.allarex.game.crack.R;
import com.allarex.game.crack.TToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerTTAD {
  private static Activity appActivity;
  private static Context mContext;
  private static AQuery2 mAQuery;
  private static TTAdNative mTTAdNative;

  private static String strCodeId = "YOUR_BANNER_CODE_ID";
  private static String TAG = "ttadSDK java bannderAD";

  /**
   * A non-null value means a banner view is currently in the container. removeAllBannerView sets
   * it back to null, and loadBannerAD checks it to decide whether a new request is needed.
   */
  private static View mBannerView;
  private static FrameLayout mBannerContainer;
  private static int mBannerViewTag = 1000;

  /**
   * Assigned in setAdData and read by the download listener, which null-checks it before every
   * text change.
   */
  private static Button mCreativeButton;

  public static void init(Activity activity, TTAdNative ttAdNative)
  {
    appActivity = activity;
    mTTAdNative = ttAdNative;
    mContext = activity.getApplicationContext();

    // The container is looked up in the activity's current content view, so init must be called
    // after that view is set. Later methods use the container with no null check.
    mBannerContainer = appActivity.findViewById(R.id.banner_container);
    mAQuery = new AQuery2(activity);
  }
  public static void loadBannerAD()
  {
    Log.d(TAG, "尝试加载banner 广告");
    // Visibility is restored before any early return, so a banner hidden by hideBannerAD reappears
    // even when no new ad is requested.
    mBannerContainer.setVisibility(View.VISIBLE);
    if (mBannerView  != null)
    {
      // 三分之一的概率刷新，免得单调
      if (new Random().nextInt(3) == 0)
      {
        removeAllBannerView();
      }else
      {
        // nextInt(3) yields 0, 1 or 2. Only 0 refreshes; on 1 or 2 the existing view stays and no
        // network request is made.
        Log.d(TAG, "显示被隐藏的 banner");
        return;
      }
    }else
    {
      Log.d(TAG, "mBannerView 将被创建");
    }


    // Requests one banner-type native ad with an accepted image size of 600x257.
    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(strCodeId) //广告位id
            .setSupportDeepLink(true)
            .setImageAcceptedSize(600, 257)
            .setNativeAdType(AdSlot.TYPE_BANNER) //原生广告类型
            .setAdCount(1) //请求广告数量
            .build();


    mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
      @Override
      public void onError(int code, String message) {
        Log.e(TAG, "banner load error : " + code + ", " + message);
        TToast.show(appActivity, "banner load error : " + code + ", " + message);
      }

      @Override
      public void onNativeAdLoad(List<TTNativeAd> ads) {
        // Only the first ad is used, matching the count of 1 in the slot.
        if (ads.isEmpty() || ads.get(0) == null ) {
          Log.e(TAG, "没有广告数据");
          TToast.show(appActivity, "没有广告数据");
          return;
        }

        // If two requests overlap, the later callback clears the earlier banner, so the container
        // holds at most one ad view.
        removeAllBannerView();

        // attachToRoot is false, so the container only supplies layout params here. The view is
        // added explicitly further down, after the null check.
        mBannerView = LayoutInflater.from(mContext).inflate(R.layout.native_ad, mBannerContainer, false);
        if(mBannerView == null)
        {
          Log.e(TAG, "mBannerView 创建失败");
          return;
        }
        // The previous banner's button reference is dropped; setAdData assigns the new layout's
        // button.
        if (mCreativeButton != null)
        {
          mCreativeButton = null;
        }
        mBannerContainer.addView(mBannerView);

        // Binding happens after the view is attached, on the layout just added.
        setAdData(mBannerView, ads.get(0));
      }
    });
  }
  /**
   * The view must be a ViewGroup, because it is cast for registerViewForInteraction. Images or
   * icons that are missing or invalid leave whatever the layout shows by default.
   */
  private static void setAdData(View view, TTNativeAd ad){
    TextView title = view.findViewById(R.id.tv_native_ad_title);
    title.setText(ad.getTitle());

    TextView desc = view.findViewById(R.id.tv_native_ad_desc);
    desc.setText(ad.getDescription());

    ImageView dislike = view.findViewById(R.id.img_native_dislike);
    bindDislikeAction(ad, dislike);

    // Only the first image in the list is shown, loaded asynchronously by the image loader.
    if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
      TTImage image = ad.getImageList().get(0);
      if (image != null && image.isValid()) {
        mAQuery.id(view.findViewById(R.id.iv_native_image)).image(image.getImageUrl());
      }
    }

    final TTImage icon = ad.getIcon();
    if (icon != null && icon.isValid()) {
      ImageOptions imgOpts = new ImageOptions();
      mAQuery.id(view.findViewById(R.id.iv_native_icon)).image(icon.getImageUrl(), imgOpts);
    }

    // Stored in the static field so that download progress updates reach the button of the banner
    // currently shown.
    mCreativeButton = view.findViewById(R.id.btn_native_creative);
    switch (ad.getInteractionType()) {
      case TTAdConstant.INTERACTION_TYPE_BROWSER:
      case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
        mCreativeButton.setVisibility(View.VISIBLE);
        mCreativeButton.setText("查看详情");
        break;
      case TTAdConstant.INTERACTION_TYPE_DIAL:
        mCreativeButton.setVisibility(View.VISIBLE);
        mCreativeButton.setText("立即拨打");
        break;
      // A download ad keeps the layout's default button text, which the download listener then
      // replaces with progress states.
      case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
        ad.setActivityForDownloadApp(appActivity);
        mCreativeButton.setVisibility(View.VISIBLE);
        ad.setDownloadListener(mDownloadListener); // 注册下载监听器
        break;
      // Unknown interaction types hide the button, but it is still passed to the SDK as a creative
      // view below.
      default:
        mCreativeButton.setVisibility(View.GONE);

        Log.e(TAG, "banner 交互类型异常");
        break;
    }

    // The whole banner counts as a normal click area, while the creative button gets its own
    // creative-click callback and the dislike view is handed to the SDK separately.
    List<View> clickViewList = new ArrayList<>(); //可点击的view
    clickViewList.add(view);
    List<View> creativeViewList = new ArrayList<>();//创意部分
    creativeViewList.add(mCreativeButton);
    ad.registerViewForInteraction(
            (ViewGroup) view,
            clickViewList,
            creativeViewList,
            dislike,
            new TTNativeAd.AdInteractionListener() {
              @Override
              public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                  Log.d(TAG, "banner 广告" + ad.getTitle() + "被点击");
                }
              }

              @Override
              public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                  Log.d(TAG, "广告" + ad.getTitle() + "被创意按钮被点击");
                }
              }

              @Override
              public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                  Log.d(TAG, "banner 广告" + ad.getTitle() + "展示");
                }
              }
            });

  }
  /**
   * Choosing any dislike reason removes the banner and nulls mBannerView, so the next loadBannerAD
   * always requests a fresh ad. Cancelling leaves the banner in place.
   */
  private static void bindDislikeAction(final TTNativeAd ad, final View dislike) {
    final TTAdDislike ttAdDislike = ad.getDislikeDialog(appActivity);
    if (ttAdDislike != null) {
      ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onSelected(int position, String value) {

          removeAllBannerView();
        }

        @Override
        public void onCancel() {
        }
      });
    }
    // The click listener is set even when the SDK returns no dialog; a click then does nothing.
    dislike.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ttAdDislike != null) {
          ttAdDislike.showDislikeDialog();
        }
      }
    });
  }
  /**
   * INVISIBLE keeps the view and its layout space. mBannerView stays set, so the next load may
   * simply show it again.
   */
  public static void hideBannerAD()
  {
    mBannerContainer.setVisibility(View.INVISIBLE);
  }
  private static void removeAllBannerView()
  {
    mBannerContainer.removeAllViews();
    mBannerView = null;
  }
  /**
   * A single listener is shared by every download ad and always writes to whichever button was
   * bound last.
   */
  private static TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
    @Override
    public void onIdle() {
      if (mCreativeButton != null)
      {
        Log.d(TAG, "开始下载");
        mCreativeButton.setText("开始下载");
      }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
      if (mCreativeButton != null)
      {
        // A non-positive total would divide by zero, so it reports 0. Otherwise, for example, 500
        // of 2000 bytes gives 500*100/2000 = 25, multiplying first so integer division keeps whole
        // percentages.
        if (totalBytes <= 0L) {
          Log.d(TAG, "下载中 percent: " + 0);
          mCreativeButton.setText("下载中 percent: " + 0);
        } else {
          Log.d(TAG, "下载中 percent: " + (currBytes * 100 / totalBytes));
          mCreativeButton.setText("下载中 percent: " + (currBytes * 100 / totalBytes));
        }
      }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
      if (mCreativeButton != null)
      {
        // Same percent formula and zero guard as the active state.
        long percent = totalBytes <= 0L ? 0L : currBytes * 100 / totalBytes;
        Log.d(TAG, "下载暂停 percent: " + percent);
        mCreativeButton.setText("下载暂停 percent: " + percent);
      }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
      if (mCreativeButton != null)
      {
        Log.d(TAG, "重新下载");
        mCreativeButton.setText("重新下载");
      }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
      if (mCreativeButton != null)
      {
        Log.d(TAG, "点击打开");
        mCreativeButton.setText("点击打开");
      }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
      if (mCreativeButton != null)
      {
        Log.d(TAG, "点击安装");
        mCreativeButton.setText("点击安装");
      }
    }
  };
}
