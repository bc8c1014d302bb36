package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's ad image (the ad SDK is not served).
 */
public class TTImage {
    private final int mWidth;
    private final int mHeight;
    private final String mImageUrl;

    TTImage(int width, int height, String imageUrl) {
        mWidth = width;
        mHeight = height;
        mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public boolean isValid() {
        return mImageUrl != null && mWidth > 0 && mHeight > 0;
    }
}
