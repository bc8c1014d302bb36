/*
 * Content comes from the AdSlot (size and code id) and generated images, not from the ad service.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's native ad (the ad SDK is not served).
 */
public class TTNativeAd extends StandInAd {

    public TTNativeAd(Context context, AdSlot slot, int interactionType) {
        super(context, slot, interactionType);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mSlot.getImgAcceptedWidth() + "x" + mSlot.getImgAcceptedHeight() + " 广告位 " + mSlot.getCodeId();
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(image("image", mSlot.getImgAcceptedWidth(), mSlot.getImgAcceptedHeight(), Color.BLUE));
    }

    public TTImage getIcon() {
        return image("icon", 64, 64, Color.RED);
    }

    /** The stand-in's download asks for no confirmation, so it needs no activity. */
    public void setActivityForDownloadApp(Activity activity) {
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> {
                listener.onAdCreativeClick(v, this);
                if (mInteractionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    clickDownload();
                }
            });
        }
        // In this stub onAdShow fires at registration, not when the view is seen.
        listener.onAdShow(this);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
