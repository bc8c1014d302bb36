package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for the ad SDK's ad manager (the ad SDK is not served, and no ad service is reached):
 * its ad client answers each request on the main thread with one ad made from the AdSlot. The ads
 * it serves take the interaction types in turn: browser, landing page, download, dial.
 */
public class TTAdManager {
    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private int mServed;

    public TTAdNative createAdNative(final Context context) {
        return new TTAdNative() {
            @Override
            public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
                TTNativeAd ad = new TTNativeAd(context, adSlot, nextInteractionType());
                sMain.post(() -> listener.onNativeAdLoad(Collections.singletonList(ad)));
            }

            @Override
            public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
                TTInteractionAd ad = new TTInteractionAd(context, adSlot, nextInteractionType());
                sMain.post(() -> listener.onInteractionAdLoad(ad));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                TTRewardVideoAd ad = new TTRewardVideoAd(context, adSlot, nextInteractionType());
                sMain.post(() -> {
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                });
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd(context, adSlot, nextInteractionType());
                sMain.post(() -> {
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                });
            }
        };
    }

    private synchronized int nextInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER + mServed++ % 4;
    }
}
