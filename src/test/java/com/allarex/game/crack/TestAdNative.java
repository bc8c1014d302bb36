package com.allarex.game.crack;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ad client for the tests, handed to the ad classes through their init: it keeps each request,
 * answers all but full-screen ones with an error once one is set, and otherwise with an ad of the
 * interaction type set (videos come from the stand-in's client), or with no native ad at all when
 * noAds is set. It keeps the download listener that the module sets on a native ad.
 */
public class TestAdNative implements TTAdNative {
    public final List<AdSlot> slots = new ArrayList<>();
    public int interactionType = TTAdConstant.INTERACTION_TYPE_BROWSER;
    public String error;
    public boolean noAds;
    public TTAppDownloadListener downloadListener;

    private final Activity mActivity;
    private final TTAdNative mServer;

    public TestAdNative(Activity activity) {
        mActivity = activity;
        mServer = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        slots.add(adSlot);
        if (error != null) {
            listener.onError(40000, error);
            return;
        }
        if (noAds) {
            listener.onNativeAdLoad(Collections.<TTNativeAd>emptyList());
            return;
        }
        listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(mActivity, adSlot, interactionType) {
            @Override
            public void setDownloadListener(TTAppDownloadListener listener) {
                downloadListener = listener;
                super.setDownloadListener(listener);
            }
        }));
    }

    @Override
    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        slots.add(adSlot);
        if (error != null) {
            listener.onError(40000, error);
            return;
        }
        listener.onInteractionAdLoad(new TTInteractionAd(mActivity, adSlot, interactionType));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        slots.add(adSlot);
        if (error != null) {
            listener.onError(40000, error);
            return;
        }
        mServer.loadRewardVideoAd(adSlot, listener);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        slots.add(adSlot);
        mServer.loadFullScreenVideoAd(adSlot, listener);
    }
}
