/*
 * Unlike the SDK, this stub shows a locally decoded image, or a platform gallery icon when reading
 * that file fails.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's interstitial (the ad SDK is not served): the ad's image in a dialog;
 * a click on it is the ad's click and closes it.
 */
public class TTInteractionAd extends StandInAd {
    private AdInteractionListener mListener;

    public TTInteractionAd(Context context, AdSlot slot, int interactionType) {
        super(context, slot, interactionType);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        ImageView image = new ImageView(activity);
        try {
            image.setImageBitmap(BitmapFactory.decodeFile(adImageFile().getPath()));
        } catch (IOException e) {
            image.setImageResource(android.R.drawable.ic_menu_gallery);
        }
        image.setOnClickListener(v -> {
            mListener.onAdClicked();
            if (mInteractionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                clickDownload();
            }
            dialog.dismiss();
        });
        dialog.setContentView(image, new ViewGroup.LayoutParams(mSlot.getImgAcceptedWidth(), mSlot.getImgAcceptedHeight()));
        dialog.setOnDismissListener(d -> mListener.onAdDismiss());
        dialog.show();
        mListener.onAdShow();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
