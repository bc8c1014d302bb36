package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * What the stand-in ads of the ad SDK (not served) share: the request they were made from, their
 * title, their images, the download of a download ad, and a video's play.
 */
abstract class StandInAd {
    private static final int CHUNK = 1024;
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    final Context mContext;
    final AdSlot mSlot;
    final int mInteractionType;
    final String mTitle;

    private TTAppDownloadListener mDownloadListener;
    private byte[] mPackage;
    private int mDone;
    private boolean mDownloading;

    StandInAd(Context context, AdSlot slot, int interactionType) {
        mContext = context;
        mSlot = slot;
        mInteractionType = interactionType;
        mTitle = "广告 " + slot.getCodeId();
    }

    public int getInteractionType() {
        return mInteractionType;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
        listener.onIdle();
    }

    /** A solid image of the given size, written once to the cache folder. */
    File imageFile(String name, int width, int height, int color) throws IOException {
        File file = new File(mContext.getCacheDir(), "ttad_" + name + "_" + width + "x" + height + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    /** The image as the ad service hands it out, or one with no address where none can be made. */
    TTImage image(String name, int width, int height, int color) {
        try {
            return new TTImage(width, height, AdImageHost.urlOf(imageFile(name, width, height, color)));
        } catch (IOException | RuntimeException e) {
            return new TTImage(width, height, null);
        }
    }

    File adImageFile() throws IOException {
        return imageFile("image", mSlot.getImgAcceptedWidth(), mSlot.getImgAcceptedHeight(), Color.BLUE);
    }

    /**
     * A click on a download ad: starts, pauses or resumes the download of the advertised app (here
     * the ad's image, copied a chunk at a time into the cache folder), or installs it once it is
     * complete.
     */
    void clickDownload() {
        String fileName = mSlot.getCodeId() + ".apk";
        if (mPackage == null) {
            try {
                mPackage = Files.readAllBytes(adImageFile().toPath());
                Files.deleteIfExists(new File(mContext.getCacheDir(), fileName).toPath());
            } catch (IOException | RuntimeException e) {
                mPackage = null;
                mDownloadListener.onDownloadFailed(0, 0, fileName, mTitle);
                return;
            }
        }
        if (mDone == mPackage.length) {
            mDownloadListener.onInstalled(fileName, mTitle);
        } else if (mDownloading) {
            mDownloading = false;
            mDownloadListener.onDownloadPaused(mPackage.length, mDone, fileName, mTitle);
        } else {
            mDownloading = true;
            sMain.post(() -> downloadChunk(fileName));
        }
    }

    private void downloadChunk(String fileName) {
        if (!mDownloading) {
            return;
        }
        int end = Math.min(mPackage.length, mDone + CHUNK);
        try (OutputStream out = new FileOutputStream(new File(mContext.getCacheDir(), fileName), true)) {
            out.write(Arrays.copyOfRange(mPackage, mDone, end));
        } catch (IOException e) {
            mDownloading = false;
            mDownloadListener.onDownloadFailed(mPackage.length, mDone, fileName, mTitle);
            return;
        }
        mDone = end;
        if (mDone < mPackage.length) {
            mDownloadListener.onDownloadActive(mPackage.length, mDone, fileName, mTitle);
            sMain.post(() -> downloadChunk(fileName));
        } else {
            mDownloading = false;
            mDownloadListener.onDownloadFinished(mPackage.length, fileName, mTitle);
        }
    }

    /** Plays the video on a full-screen dialog: shown, then completed, then closed. */
    void play(Activity activity, Runnable shown, Runnable completed, Runnable closed) {
        TextView screen = new TextView(activity);
        screen.setText(mTitle);
        screen.setGravity(Gravity.CENTER);
        screen.setTextColor(Color.WHITE);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(screen);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
        shown.run();
        sMain.post(() -> {
            completed.run();
            dialog.dismiss();
        });
    }
}
