/*
 * Shows a single custom-rendered native banner ad in the activity's banner container and keeps it
 * across hide and show calls. init caches the activity, ad loader, container and image loader in
 * static fields, so it must run before any other method. loadBannerAD either reveals the existing
 * view or requests a new ad. When an ad arrives, the old view is removed, a banner layout is
 * inflated into the container, and setAdData fills it and registers it for clicks. The static
 * mCreativeButton field lets the shared download listener relabel the current banner's button as
 * download progress arrives.
 */
package com.allarex.game.crack.ttad.common;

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
import com.allarex.game.crack.TToast;
import com.allarex.game.crack.ttad.BuildConfig;
import com.allarex.game.crack.ttad.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerTTAD {
    private static String TAG = "ttadSDK java bannderAD";

    private static Activity appActivity;
    private static Context mContext;
    private static TTAdNative mTTAdNative;
    private static FrameLayout mBannerContainer;
    /**
     * Non-null while a banner view sits in the container. removeAllBannerView clears it, and
     * loadBannerAD uses it to choose between reusing the view and sending a new request.
     */
    private static View mBannerView;
    private static AQuery2 mAQuery;
    /**
     * Creative button of the banner now shown. mDownloadListener reads it and checks it for null
     * before every update.
     */
    private static Button mCreativeButton;
    private static int mBannerViewTag = 1000;

    public static void init(Activity activity, TTAdNative ttAdNative) {
        appActivity = activity;
        mTTAdNative = ttAdNative;
        mContext = appActivity.getApplicationContext();
        mBannerContainer = appActivity.findViewById(R.id.banner_container);
        mAQuery = new AQuery2(appActivity);
    }

    public static void loadBannerAD() {
        Log.d(TAG, "尝试加载banner 广告");
        // The container is made visible first because hideBannerAD only makes it invisible, so a
        // kept banner reappears here.
        mBannerContainer.setVisibility(View.VISIBLE);

        if (mBannerView != null) {
            //有三分之一的概率移除视图并创建新视图，否则继续显示已有的 banner
            if (new Random().nextInt(3) == 0) {
                // This also nulls mBannerView, so if the request below fails or returns nothing,
                // the container stays empty instead of showing the old banner.
                removeAllBannerView();
            } else {
                Log.d(TAG,"显示被隐藏的 banner");
                return;
            }
        } else {
            Log.d(TAG,"mBannerView 将被创建");
        }

        //创建AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BuildConfig.BANNER_AD_ID) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build();
        //请求广告，加载到广告后，拿到广告素材自定义渲染
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "banner load error : " + code + ", " + message);
                TToast.show(appActivity, "banner load error : " + code + ", " + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // An empty list or a null first entry ends here and leaves the container as it
                // already is.
                if (ads.isEmpty() || ads.get(0) == null) {
                    Log.e(TAG, "没有广告数据");
                    TToast.show(appActivity, "没有广告数据");
                    return;
                }
                //回收销毁之前的视图
                removeAllBannerView();

                //加载自定义 banner 布局
                mBannerView = LayoutInflater.from(mContext).inflate(R.layout.native_banner_ad, mBannerContainer, false);
                if (mBannerView == null) {
                    Log.e(TAG, "mBannerView 创建失败");
                    return;
                }

                if (mCreativeButton != null) {
                    mCreativeButton = null;
                }

                // inflate was called with attachToRoot false, so the banner only appears in the
                // container through this addView.
                mBannerContainer.addView(mBannerView);

                //设置Ad数据并渲染视图
                setAdData(mBannerView, ads.get(0));
            }
        });
    }

    /**
     * 设置广告的创意信息
     */
    private static void setAdData(View adView, TTNativeAd ad) {
        // Each lookup expects native_banner_ad to define the id. If an id is missing, findViewById
        // returns null and the next call throws.
        TextView titleTextView = adView.findViewById(R.id.tv_native_ad_title);
        titleTextView.setText(ad.getTitle());
        TextView descTextView = adView.findViewById(R.id.tv_native_ad_desc);
        descTextView.setText(ad.getDescription());
        //可根据广告类型，为交互区域设置不同提示信息

        //dislike设置
        ImageView dislike = adView.findViewById(R.id.img_native_dislike);
        // The same ImageView is later passed to registerViewForInteraction as the dislike view.
        bindDislikeAction(ad, dislike);

        //bannner布局写死
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            // Only the first image is used. A null or invalid image leaves the image view as it
            // was inflated.
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                mAQuery.id(adView.findViewById(R.id.iv_native_image)).image(image.getImageUrl());
            }
        }

        //设置icon图标
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            ImageOptions options = new ImageOptions();
            mAQuery.id(adView.findViewById(R.id.iv_native_icon)).image(icon.getImageUrl(), options);
        }

        // Stored in the static field so that mDownloadListener, which all banners share, writes to
        // the button of the banner currently shown.
        mCreativeButton = adView.findViewById(R.id.btn_native_creative);
        int interactionType = ad.getInteractionType();
        // Browser and landing-page ads get a details label and dial ads get a call label. Download
        // ads keep the layout's label until the download listener sets one, and any other type
        // hides the button.
        switch (interactionType) {
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                //如果初始化ttAdManager.createAdNative(getApplicationContext())没有传入activity 则需要在此传activity，否则影响使用Dislike逻辑
                ad.setActivityForDownloadApp(appActivity);
                mCreativeButton.setVisibility(View.VISIBLE);
                //设置广告的下载监听器
                ad.setDownloadListener(mDownloadListener); // 注册下载监听器
                break;
            case TTAdConstant.INTERACTION_TYPE_DIAL:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            default:
                mCreativeButton.setVisibility(View.GONE);
                Log.e(TAG, "banner 交互类型异常");
                break;
        }

        // 可以被点击的view, 也可以把convertView放进去意味item可被点击
        List<View> clickViewList = new ArrayList<>();
        // The whole banner view is passed as the click area, while only the creative button is
        // passed in the creative list.
        clickViewList.add(adView);

        // 触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        // 如果需要点击图文区域也能进行下载或者拨打电话动作，请将图文区域的view传入
        creativeViewList.add(mCreativeButton);

        //注册可点击视图、创意按钮视图和dislike视图
        ad.registerViewForInteraction((ViewGroup) adView, clickViewList, creativeViewList, dislike, new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // Each callback only logs the ad title when the ad is non-null; no banner state
                // changes on click or show.
                if (ad != null) {
                    Log.d(TAG,"banner 广告"+ad.getTitle()+"被点击");
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG,"广告"+ad.getTitle()+"被创意按钮被点击");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG,"banner 广告"+ad.getTitle()+"展示");
                }
            }

        });
    }

    /**
     * 绑定dislike操作，选择不喜欢后移除banner
     */
    private static void bindDislikeAction(TTNativeAd ad, View dislikeView) {
        // The dialog is fetched once per banner. Choosing any reason removes the whole banner
        // through removeAllBannerView, so the next loadBannerAD sends a new request.
        TTAdDislike ttAdDislike = ad.getDislikeDialog(appActivity);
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

        //Dislike关闭
        dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the SDK returned no dialog, tapping the dislike icon does nothing.
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            }
        });
    }

    /**
     * One listener instance serves every banner. Each callback rewrites the label of whichever
     * button mCreativeButton holds and skips when it is null.
     */
    private static TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
            if (mCreativeButton != null) {
                Log.d(TAG, "开始下载");
                mCreativeButton.setText("开始下载");
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // A non-positive total shows 0, which avoids dividing by zero. Multiplying before
                // dividing keeps integer precision: 2,500,000 of 10,000,000 bytes gives
                // 250,000,000 / 10,000,000 = 25.
                if (totalBytes <= 0L) {
                    Log.d(TAG, "下载中 percent: " + 0);
                    mCreativeButton.setText("下载中 percent: " + 0);
                } else {
                    Log.d(TAG, "下载中 percent: " + (currBytes * 100) / totalBytes);
                    mCreativeButton.setText("下载中 percent: " + (currBytes * 100) / totalBytes);
                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // Same rule as above in one expression: a total of 0 gives 0, and 3,000 of 12,000
                // gives 300,000 / 12,000 = 25.
                long percent = totalBytes <= 0L ? 0L : (currBytes * 100) / totalBytes;
                Log.d(TAG, "下载暂停 percent: " + percent);
                mCreativeButton.setText("下载暂停 percent: " + percent);
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                Log.d(TAG, "重新下载");
                mCreativeButton.setText("重新下载");
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (mCreativeButton != null) {
                Log.d(TAG, "点击打开");
                mCreativeButton.setText("点击打开");
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                Log.d(TAG, "点击安装");
                mCreativeButton.setText("点击安装");
            }
        }
    };

    /**
     * Only hides the container. The view and its ad stay attached, so the next loadBannerAD can
     * show them again without a request.
     */
    public static void hideBannerAD(){
        mBannerContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Clearing mBannerView is what makes the next loadBannerAD request a new ad instead of reusing
     * this one.
     */
    private static void removeAllBannerView() {
        mBannerContainer.removeAllViews();
        mBannerView = null;
    }
}
