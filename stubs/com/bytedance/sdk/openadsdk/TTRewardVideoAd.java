package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's reward video (the ad SDK is not served): played through to the reward
 * that the AdSlot names.
 */
public class TTRewardVideoAd extends StandInAd {
    private RewardAdInteractionListener mListener;

    public TTRewardVideoAd(Context context, AdSlot slot, int interactionType) {
        super(context, slot, interactionType);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        play(activity, mListener::onAdShow, () -> {
            mListener.onVideoComplete();
            mListener.onRewardVerify(true, mSlot.getRewardAmount(), mSlot.getRewardName());
        }, mListener::onAdClose);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
