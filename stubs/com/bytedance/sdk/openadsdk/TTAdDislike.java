package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the ad SDK's dislike dialog (the ad SDK is not served): a list of reasons whose
 * choice reaches the callback.
 */
public class TTAdDislike {
    private static final String[] REASONS = {"不感兴趣", "看过了", "内容质量差"};

    private final Activity mActivity;
    private DislikeInteractionCallback mCallback;

    TTAdDislike(Activity activity) {
        mActivity = activity;
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        mCallback = callback;
    }

    public void showDislikeDialog() {
        new AlertDialog.Builder(mActivity)
                .setItems(REASONS, (dialog, which) -> mCallback.onSelected(which, REASONS[which]))
                .setOnCancelListener(dialog -> mCallback.onCancel())
                .show();
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
