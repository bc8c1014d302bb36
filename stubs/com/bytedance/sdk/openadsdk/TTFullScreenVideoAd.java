/*
 * Unlike the SDK, this stub never reports bar clicks or skips to the listener.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's full-screen video (the ad SDK is not served).
 */
public class TTFullScreenVideoAd extends StandInAd {
    private FullScreenVideoAdInteractionListener mListener;

    public TTFullScreenVideoAd(Context context, AdSlot slot, int interactionType) {
        super(context, slot, interactionType);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        play(activity, mListener::onAdShow, mListener::onVideoComplete, mListener::onAdClose);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
